/*
 * Holds RSA numbers as static BigIntegers that are built when the class loads. modulus and
 * signingExponent come from keyFileModulus, which prefers the key file named by a system property
 * and otherwise parses a built-in hex string. publicExponent and fixedExponent are both the common
 * exponent 65537. The remaining methods are separate helpers: a UTF-8 byte counter and two
 * script-stack operations.
 */
package unnamed;

import java.math.BigInteger;

public class RsaKeys {
    static final BigInteger modulus;
    public static final BigInteger publicExponent;
    static final BigInteger fixedExponent = new BigInteger("10001", 16);
    public static final BigInteger signingExponent;

    static {

            // Both values go through keyFileModulus, so when the property is set both receive the
            // same first line of the key file. Any failure in there stops class initialization.
            modulus = keyFileModulus("95ff0b0dfebd0d779c6855821c07e6a8d5213ba372d6c9370b25dbde83af5484fd45f82d395808f315316d2dd21790ba37463e06ef81e00c62e31a0828a484f0ce015391c5702d7e83240c939a7e0261ce4d034be30afc4f3e274c51cd92717180487a0be6c31f79a384cde0004480a33e5df48575f1ac39b35b9f292f0a041b");
            publicExponent = new BigInteger("10001", 16);
            signingExponent = keyFileModulus("9fa6cb2cd0f7b75ac6a15a40ff9aaa9b796c34f28e8d45c5a983d3314cc5eecbec601efc57a82612eb9d358cf20bbbc8477609c041ebbed525a0c16416e6f6f8e4ede12d37007aa8352a69b33781a495a22f22b3ce319f99334deb5bcc41695182f5967951deded037326252c294ad54c8b791551ea5fc949974b32e847de343f293552139c9b93255d76f1554e65aecd356b5a17dcab99a7cca44900a40307fead4c606eb6a726c3b9d9ebf2a5dac9a1766611b668db5f5eb566ce9e12b4321717ae8ed5c6a77ef68d45b843bfd31813a2e56e48b89f82a9c4d47930607cfdf91edd971a5c90eb105a6bf4b4ed31bab672bb212f4b82de72b7b8c7e18b6c3377a26c2b031ccca5d2b9fb83813436b1701a5fc87b9cbecfea2beb9e131453426244d7170e89ab4ae9ebd883b39545c27669f30484f04678e5b5dd279bced140304885d6c166ec283ebe4bee3f8aee2742b35d552a6751a35434d9d586979ec1390fbb90b75cc03368281f1c1196a6cbdf318ac24ea8bb5a812890602533590e025cd616bfea170cce4a75ba5f6f1771aae19cbbdb35f4b3c8cc15ce3de5550bfa647609a05367e33fc26d5c20a28274a07ad24300a52556f1b11b5e27ac93b3395c4de89ad5a3a8ee7a8e693119ab7772a9c590f18b26b3f93ec03970a0db30f96e28668a11b78515feaea0c81c56f6f011c8dc19a8004cd47330295d63cd73b");

        new BigInteger("10001", 16);
        new BigInteger("fd03459e88f054ff3ed4d34636e39a6bf5cb54f3862c7d7e6c8c4c9f00bc736860439eec13becf8f1c269a16a1472e734b11d777a90d13504698d6298614ed1d", 16);
    }

    /**
     * Construction always ends in an Error, which the RuntimeException handler does not catch, so
     * only the static members are used.
     */
    RsaKeys() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "x.<init>(" + ')');
        }
    }

    /**
     * Counts 1 byte for chars up to 127, 2 bytes up to 2047 and 3 bytes above that. Example: "aé€"
     * gives 1 + 2 + 3 = 6, and an empty sequence gives 0. Each half of a surrogate pair is counted
     * as 3 bytes on its own.
     */
    public static int utf8Length(CharSequence sequence, int guard) {
        try {
            int length = sequence.length();
            int byteCount = 0;

            for (int index = 0; index < length; ++index) {
                char character = sequence.charAt(index);
                if (character <= 127) {
                    ++byteCount;
                } else if (character <= 2047) {
                    byteCount += 2;
                } else {
                    byteCount += 3;
                }
            }

            return byteCount;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "x.t(" + ')');
        }
    }

    /**
     * The context is not read; the call only reloads ClockOverlay's config.
     */
    static final void flushSounds(ScriptContext2 context, byte guard) {
        try {
            ClockOverlay.reloadConfig((byte) -38);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "x.aig(" + ')');
        }
    }

    /**
     * The pointer drops to read the top key and then rises again, so the key is replaced in place
     * by its lookupTable value.
     */
    static final void lookupStackValue(ScriptContext2 context, byte guard) {
        try {
            int key = context.intStack[(context.intSp -= 1239022665) * 717927929];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.lookupTable.get(key, -1955030095);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "x.auu(" + ')');
        }
    }

    // The key setting for the server stand-ins (stubs/server). The system property unnamed.rsakey names a key
    // file in their format (the modulus in hex on the first line; the private exponent on the second is not read here).
    // Where it is set, the login blocks (modulus) and the check of the update server's checksum-table signature
    // (signingExponent, the modulus ConnectionHandler hands to EntryTable2) use that modulus; the built-in one is the default.
    static BigInteger keyFileModulus(String builtIn) {
        try {
            String file = System.getProperty("unnamed.rsakey");
            // Without the property, the built-in hex string is parsed instead.
            if (null == file) {
                return new BigInteger(builtIn, 16);
            }
            java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader(file));
            try {
                // Only the first line is read, trimmed and parsed as hex. An empty file makes
                // readLine return null, and the resulting exception is wrapped in the same way as
                // an IO failure.
                return new BigInteger(reader.readLine().trim(), 16);
            } finally {
                reader.close();
            }
        } catch (java.io.IOException exception) {
            throw ErrorWrapper.wrap(exception, "x.keyFileModulus(" + ')');
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "x.keyFileModulus(" + ')');
        }
    }
}
