/*
 * Resolves a definition's model id for VarType, treating both ModelData2.UNSET and ModelData2.NONE
 * as -1. It also holds client-side helpers that ease the camera toward its focus, list the IntTag
 * phase values, send a string packet and test a config entry for a script.
 */
package unnamed;

final class FriendTargetFilter extends VarType {

    /**
     * Returns the model id for a target, or -1 if the model is
     * ModelData2.UNSET or ModelData2.NONE.
     */
    @Override
    Object resolveRaw(BaseDefinition definition, int unused) {
        try {
            return ModelData2.UNSET == definition.model || ModelData2.NONE == definition.model ? -1 : definition.model.getId((byte) 14);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahs.m(" + ')');
        }
    }

    FriendTargetFilter(Archive archive, int id, boolean primaryFlag, boolean secondaryFlag) {
        super(archive, id, primaryFlag, secondaryFlag, (KeyManager) null);
    }

    @Override
    Object resolvePlain(BaseDefinition definition) {
        // Same rule as resolveRaw, with a different byte argument to getId.
        return ModelData2.UNSET == definition.model || ModelData2.NONE == definition.model ? -1 : definition.model.getId((byte) 36);
    }

    /**
     * Moves yaw and pitch toward client.focusX and focusY by elapsed/320 of the remaining gap on
     * each call, at least one unit and never past the target. For example, a gap of 640 with
     * elapsed 20 gives a step of 40, and a gap of 5 with elapsed 20 computes 0, which is raised to
     * 1.
     */
    static final void stepCamera(long elapsed) {
        try {
            int targetYaw = 51753521 * client.focusX;
            int targetPitch = 1159024597 * client.focusY;

            if (PlayerState.lastValue * -858645029 != targetYaw) {
                int yawDelta = targetYaw - PlayerState.lastValue * -858645029;
                int yawStep = (int) (elapsed * yawDelta / 320L);
                if (yawDelta > 0) {
                    if (0 == yawStep) {
                        yawStep = 1;
                    } else if (yawStep > yawDelta) {
                        yawStep = yawDelta;
                    }
                } else if (0 == yawStep) {
                    yawStep = -1;
                } else if (yawStep < yawDelta) {
                    yawStep = yawDelta;
                }

                PlayerState.lastValue += 432445011 * yawStep;
            }

            if (FieldDefinition.sharedCounter * 593060725 != targetPitch) {
                int pitchDelta = targetPitch - 593060725 * FieldDefinition.sharedCounter;
                int pitchStep = (int) (elapsed * pitchDelta / 320L);
                if (pitchDelta > 0) {
                    if (0 == pitchStep) {
                        pitchStep = 1;
                    } else if (pitchStep > pitchDelta) {
                        pitchStep = pitchDelta;
                    }
                } else if (pitchStep == 0) {
                    pitchStep = -1;
                } else if (pitchStep < pitchDelta) {
                    pitchStep = pitchDelta;
                }

                FieldDefinition.sharedCounter += pitchStep * -842001187;
            }

            // Velocities are scaled by elapsed/40 × 8, so 40 elapsed units add eight times the
            // velocity; this is separate from the focus easing above, and adjustCamera runs
            // afterwards.
            client.cameraPitch += (float) elapsed * client.verticalVelocity / 40.0F * 8.0F;
            client.cameraYaw += 8.0F * (client.horizontalVelocity * (float) elapsed / 40.0F);
            ClientUtil.adjustCamera((byte) 109);

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahs.gn(" + ')');
        }
    }

    public static IntTag[] getPhaseValues(int unused) {
        try {
            // Nine tags in a fixed order; callers that index the result depend on this order.
            return new IntTag[]{IntTag.MINUS_THREE, IntTag.FIVE, IntTag.THREE, IntTag.FOUR, IntTag.MINUS_TWO, IntTag.SIX, IntTag.EIGHT, IntTag.TWO, IntTag.SEVEN};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahs.t(" + ')');
        }
    }

    static final void sendNamedPacket(ScriptContext2 state, int unused) {
        try {
            // Pops the top string from the object stack.
            String name = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
            PooledRequest request = PooledRequest.createWithCache(Category2.kind110, client.connection.sink, -2076795692);
            // Writes lengthPlusOne(name) as a byte ahead of the C string itself; the request is
            // then handed to the connection for sending.
            request.nodeCache.writeByte(ScriptOps.lengthPlusOne(name, -796542228), (byte) -1);
            request.nodeCache.writeCStringChecked(name, -1936289654);
            client.connection.transferNode(request, 1513233820);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahs.xb(" + ')');
        }
    }


    static void writeHasFlag(ScriptContext2 state, byte unused) {
        try {
            // Replaces the top int, an entry id, in place with 1 or 0 from meetsThreshold against
            // the active session, so the stack depth is unchanged.
            state.intStack[717927929 * state.intSp - 1] = ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(state.intStack[state.intSp * 717927929 - 1], -538910623)).meetsThreshold(TaskQueue.activeSession, 1121860220) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahs.h(" + ')');
        }
    }
}
