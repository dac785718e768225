package unnamed;

/**
 * The value handler a ParamType is built with. ParamType keeps none of its handlers and nothing
 * calls into one, so the type declares no members. (ParamType's field names the type ActionHandler,
 * as OverlayRenderer's element config is named; the config kept that name.)
 */
interface ParamHandler {
}
