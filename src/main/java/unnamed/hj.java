package unnamed;

// op 1025: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1130: no file binds this opcode to a handler body; like hv's default case, it throws.
// The element type of hv's record (hjItems, read last by t): hv is the shader program set that ComponentTree builds
// (name, the uniforms of primaryEntries/secondaryEntries as FieldDecoders, then the programs), so an hj is one
// program of the set, the ProgramSource the program managers read (label, vertex and fragment source names, each
// stage's defines as hm records: ChatInput.readFields, firstName then secondName, the ShaderDefine that ShaderProgram2
// writes as "#define firstName secondName"). t's layout is a choice of this program: it reads the fields in
// the order the files beside it read theirs (FieldDecoder: its strings, then a u16 count and that many entries);
// a null string (length -1) is a stage the program does not have.
class hj extends ProgramSource {

    static final void fq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void xc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    hj() {
    }

    void t(ByteBuffer2 in, byte dummy) {
        try {
            this.label = in.readStringChecked(-292661590);
            this.vertexSource = in.readStringChecked(-292661590);
            this.fragmentSource = in.readStringChecked(-292661590);
            this.vertexDefines = readDefines(in);
            this.fragmentDefines = readDefines(in);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hj.t(" + ')');
        }
    }

    static ShaderDefine[] readDefines(ByteBuffer2 in) {
        ShaderDefine[] defines = new ShaderDefine[in.readUnsignedShortChecked(153326158)];
        for (int i = 0; i < defines.length; i++) {
            defines[i] = new ShaderDefine();
            defines[i].readFields(in, -862388051);
        }
        return defines;
    }
}
