/*
 * Holds two parallel banks of 16 EventRecord slots, built eagerly for an owning ClientHost, plus
 * static handlers for script operations. dispatchTypedOp writes a popped int, long or string into
 * a definition through a handler taken from one of two maps. handleOp applies an item config found
 * by a popped id, and packEnvelope rebuilds a 16-bit packed value from its three fields.
 */
package unnamed;

public class VoiceBank {

    final ClientHost     this$0;
    EventRecord[]        secondaryVoices;
    EventRecord[]        primaryVoices;
    public static FileStore sharedHandle;

    VoiceBank(ClientHost host) {
        try {
            this.this$0 = host;
            this.primaryVoices = new EventRecord[16];
            this.secondaryVoices = new EventRecord[16];
            new EventRecord(8);

            // Both arrays are filled in the same pass, so every slot holds a record, built with
            // argument 3, once construction finishes.
            for (int i = 0; i < 16; ++i) {
                this.primaryVoices[i] = new EventRecord(3);
                this.secondaryVoices[i] = new EventRecord(3);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sf.<init>(" + ')');
        }
    }

    static final void dispatchTypedOp(ScriptContext2 context, int dummy) {
        try {
            // The same stateSeed-derived index selects both the definition in currentSprite.values
            // and its flag in extraInts. A flag of 0 means the handler is looked up in registry,
            // and anything else means attrMap, in both cases keyed by def.context.
            BaseDefinition def = (BaseDefinition) context.currentSprite.values[-630179809 * context.stateSeed];
            OpHandler handler = (0 == context.extraInts[context.stateSeed * -630179809]) ? (OpHandler) context.registry.get(def.context)
                    : (OpHandler) context.attrMap.get(def.context);
            // The definition's declared type decides which stack is popped; for TYPE_P definitions
            // the collision or change hook runs before the write.
            ParamType type = def.model.getType(-451713186);
            if (ParamType.INTEGER == type) {
                if (VarType.TYPE_P == def.context) {
                    CollisionMap.flagCollision(def, (byte) -123);
                }

                handler.writeInt(def, context.intStack[(context.intSp -= 1239022665) * 717927929], -1917770223);
            } else if (type == ParamType.LONG) {
                handler.writeLong(def, context.longStack[(context.depth -= 232005975) * 683825767]);
            } else {
                if (type != ParamType.STRING) {
                    throw new RuntimeException();
                }

                if (VarType.TYPE_P == def.context) {
                    ClientEventListener.notifyChange(def, -1958804812);
                }

                handler.writeString(def, context.objStack[(context.objSp -= 1600226731) * -520794877], -1939007169);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sf.w(" + ')');
        }
    }

    static final void handleOp(ScriptContext2 context, int dummy) {
        try {
            int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
            // The upper bits (id >> 16) select the context while the full id goes to ItemLoader;
            // for id 0x30005 that is contexts[3].
            PoolConfig2.applyConfig(ItemLoader.lookup(id, (byte) -38), ModelRef.contexts[id >> 16], context, 188909626);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sf.oh(" + ')');
        }
    }

    // Repacks a 16-bit colour value: keeps the top 6 bits, recomputes the middle and low fields.
    public static short packEnvelope(int packed, int dummy) {
        try {
            // Splits the input into 6 bits from bit 10, bits 7 to 9 read as 0 to 112 in steps of
            // 16, and the low 7 bits.
            int hue = packed >> 10 & 0x3F;
            int sat = packed >> 3 & 0x70;
            int light = packed & 0x7F;
            // delta scales sat by light's distance from the nearer end of its range: light itself
            // up to 64, and 127-light above that. Trace for fields 0, 7 and 64 (packed 960): sat
            // 112, delta 56, value 120, and newSat 14336/120 = 119, giving 896|120 = 1016.
            int delta = ((light <= 64) ? (light * sat >> 7) : (((127 - light) * sat) >> 7));
            int value = delta + light;
            int newSat;
            // value is 0 only when light is 0, which also makes delta 0, so this branch avoids
            // division by zero and yields 0.
            if (value != 0) {
                newSat = (delta << 8) / value;
            } else {
                newSat = delta << 1;
            }

            // value stays at most 127 and newSat at most 119, so newSat>>4 fits its 3-bit field at
            // bit 7 and value its 7-bit field without overlap. Top fields of 32 and above set bit
            // 15, making the returned short negative.
            return (short) (hue << 10 | newSat >> 4 << 7 | value);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sf.g(" + ')');
        }
    }
}
