package unnamed;

// The handler of ParamType.STATISTICS. ParamHandler declares no member and nothing calls one on a
// handler; the five types take five handler classes. INTEGER and LONG have theirs (ClientStateLoader, ScriptOps6),
// the two other unconstructed ParamHandler classes took STRING (ParamTypes, short name qk beside ScriptOps6's ql
// and ClientStateLoader's qo) and ARRAY (ScriptHandlers); nothing holds a fifth, so it is this marker class.
final class CharMap implements ParamHandler {
}
