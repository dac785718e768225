package unnamed;

/**
 * A preprocessor define of a shader source: name and value. Its record is hm (ChatInput: firstName and secondName,
 * read by readFields), the define of one stage of a program set's program (hj).
 */
public class ShaderDefine extends ChatInput {
}
