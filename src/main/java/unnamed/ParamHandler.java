package unnamed;

/**
 * The value handler a ParamType is built with. ParamType keeps none of its handlers and nothing
 * calls into one, so the type declares no members. (The first commit named it ActionHandler, as
 * it named OverlayRenderer's element config; the config kept that name.)
 */
interface ParamHandler {
}
