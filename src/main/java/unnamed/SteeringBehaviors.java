/*
 * Moves a point toward a target by updating its velocity axis by axis; three steering routines
 * whose bodies are the same in this code. Each one measures the offset to the target, may scale
 * the acceleration by distance, and snaps straight to the target in degenerate or far-off cases.
 * Otherwise, on each axis it either brakes toward zero or speeds up toward the target within
 * maxVel, then blends the result into velocity and moves or snaps origin. The other static methods
 * act on ScriptContext2 stacks and client state. The constructor always throws, so the class is
 * used only through its static members.
 */
package unnamed;

public class SteeringBehaviors {

    /**
     * Error is not a RuntimeException, so the catch never applies and construction always fails.
     */
    SteeringBehaviors() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "up.<init>(" + ')');
        }
    }

    /**
     * Mutates origin and velocity in place and returns nothing. The shown body writes neither
     * target nor maxVel, and accel is reassigned to a Coordinates.copy result before it is scaled.
     */
    public static void steerSlide(float delta, Coordinates origin, Coordinates target, Coordinates velocity, Coordinates accel, Coordinates maxVel, float decelDist, float maxSpeed, float cutoff, float stopEpsilon) {
        // When target is sameAs origin, nothing is changed, not even velocity.
        if (!target.sameAs(origin)) {
            Coordinates toTarget = Coordinates.difference(target, origin);
            float dist = toTarget.length();

            // The scale factor is maxSpeed times dist/decelDist. For example, maxSpeed 2, dist 5
            // and decelDist 10 give a factor of 1.0, and at dist 2.5 it falls to 0.5, so
            // acceleration shrinks as origin nears the target. With decelDist at or below 0, the
            // accel passed in is used unscaled.
            if (decelDist > 0.0F) {
                accel = Coordinates.copy(accel);
                accel.scale(maxSpeed * (dist / decelDist));
            }

            // In these cases origin takes the target's value and velocity is zeroed. A distance
            // above cutoff therefore jumps instead of gliding, and a NaN origin is repaired the
            // same way.
            if (accel.x == Float.POSITIVE_INFINITY || Float.isNaN(origin.x) || dist > cutoff) {
                origin.copyFrom(target);
                velocity.zero();
                return;
            }

            // vel is the normalized current velocity, and outer works out to vel minus half of
            // accel per component. For example, vel.x 1 and accel.x 0.4 give inner.x 0.6 and
            // outer.x (1+0.6)/2 = 0.8, which is compared with the normalized direction to the
            // target.
            Coordinates vel = Coordinates.copy(velocity);
            vel.normalize();
            Coordinates inner = Coordinates.subtract(vel, accel);
            Coordinates outer = Coordinates.add(vel, inner);
            outer.scale(0.5F);
            Coordinates newVel = Coordinates.copy(velocity);
            Coordinates nrm = Coordinates.copy(toTarget);

            nrm.normalize();
            // If outer.x exceeds the target direction's x, this axis brakes: velocity moves toward
            // zero by accel.x*delta and is clamped at zero, so braking cannot flip its sign.
            if (outer.x > nrm.x) {
                if (toTarget.x < 0.0F) {
                    newVel.x += delta * accel.x;
                    if (newVel.x > 0.0F) {
                        newVel.x = 0.0F;
                    }
                } else {
                    newVel.x -= accel.x * delta;
                    if (newVel.x < 0.0F) {
                        newVel.x = 0.0F;
                    }
                }
            } else if (vel.x < maxVel.x) {
                if (toTarget.x < 0.0F) {
                    newVel.x -= accel.x * delta;
                    if (newVel.x < -maxVel.x) {
                        newVel.x = -maxVel.x;
                    }
                } else {
                    newVel.x += accel.x * delta;
                    if (newVel.x > maxVel.x) {
                        newVel.x = maxVel.x;
                    }
                }
            }

            // The y and z axes follow the same rules independently, so one axis may brake while
            // another accelerates.
            if (outer.y > nrm.y) {
                if (toTarget.y < 0.0F) {
                    newVel.y += delta * accel.y;
                    if (newVel.y > 0.0F) {
                        newVel.y = 0.0F;
                    }
                } else {
                    newVel.y -= delta * accel.y;
                    if (newVel.y < 0.0F) {
                        newVel.y = 0.0F;
                    }
                }
            } else if (vel.y < maxVel.y) {
                if (toTarget.y < 0.0F) {
                    newVel.y -= accel.y * delta;
                    if (newVel.y < -maxVel.y) {
                        newVel.y = -maxVel.y;
                    }
                } else {
                    newVel.y += delta * accel.y;
                    if (newVel.y > maxVel.y) {
                        newVel.y = maxVel.y;
                    }
                }
            }

            if (outer.z > nrm.z) {
                if (toTarget.z < 0.0F) {
                    newVel.z += delta * accel.z;
                    if (newVel.z > 0.0F) {
                        newVel.z = 0.0F;
                    }
                } else {
                    newVel.z -= delta * accel.z;
                    if (newVel.z < 0.0F) {
                        newVel.z = 0.0F;
                    }
                }
            } else if (vel.z < maxVel.z) {
                if (toTarget.z < 0.0F) {
                    newVel.z -= accel.z * delta;
                    if (newVel.z < -maxVel.z) {
                        newVel.z = -maxVel.z;
                    }
                } else {
                    newVel.z += delta * accel.z;
                    if (newVel.z > maxVel.z) {
                        newVel.z = maxVel.z;
                    }
                }
            }

            // newVel is combined into velocity with weight 0.8 through addScaled.
            velocity.addScaled(newVel, 0.8F);
            // Both the distance and the speed must be below stopEpsilon before origin snaps
            // exactly to target and velocity is zeroed. Otherwise the step is velocity times
            // delta; for example, velocity (2,0,0) with delta 0.5 passes (1,0,0) to moveTo.
            if (dist < stopEpsilon && velocity.length() < stopEpsilon) {
                origin.copyFrom(target);
                velocity.zero();
            } else {
                origin.moveTo(Coordinates.scaled(velocity, delta));
            }

            // vel, newVel and nrm are passed to recycle once no later step reads them. The early
            // snap return leaves before this point.
            vel.recycle();
            newVel.recycle();
            nrm.recycle();
        } else {
            return;
        }
    }

    /**
     * Same body as steerSlide in this code, with the same parameter meanings and the same in-place
     * changes to origin and velocity. A change to one routine does not carry over to the others.
     */
    public static void steerPush(float delta, Coordinates origin, Coordinates target, Coordinates velocity, Coordinates accel, Coordinates maxVel, float decelDist, float maxSpeed, float cutoff, float stopEpsilon) {
        if (!target.sameAs(origin)) {
            Coordinates toTarget = Coordinates.difference(target, origin);
            float dist = toTarget.length();

            if (decelDist > 0.0F) {
                accel = Coordinates.copy(accel);
                accel.scale(maxSpeed * (dist / decelDist));
            }

            if (accel.x == Float.POSITIVE_INFINITY || Float.isNaN(origin.x) || dist > cutoff) {
                origin.copyFrom(target);
                velocity.zero();
                return;
            }

            Coordinates vel = Coordinates.copy(velocity);
            vel.normalize();
            Coordinates inner = Coordinates.subtract(vel, accel);
            Coordinates outer = Coordinates.add(vel, inner);
            outer.scale(0.5F);
            Coordinates newVel = Coordinates.copy(velocity);
            Coordinates nrm = Coordinates.copy(toTarget);

            nrm.normalize();
            if (outer.x > nrm.x) {
                if (toTarget.x < 0.0F) {
                    newVel.x += delta * accel.x;
                    if (newVel.x > 0.0F) {
                        newVel.x = 0.0F;
                    }
                } else {
                    newVel.x -= accel.x * delta;
                    if (newVel.x < 0.0F) {
                        newVel.x = 0.0F;
                    }
                }
            } else if (vel.x < maxVel.x) {
                if (toTarget.x < 0.0F) {
                    newVel.x -= accel.x * delta;
                    if (newVel.x < -maxVel.x) {
                        newVel.x = -maxVel.x;
                    }
                } else {
                    newVel.x += accel.x * delta;
                    if (newVel.x > maxVel.x) {
                        newVel.x = maxVel.x;
                    }
                }
            }

            if (outer.y > nrm.y) {
                if (toTarget.y < 0.0F) {
                    newVel.y += delta * accel.y;
                    if (newVel.y > 0.0F) {
                        newVel.y = 0.0F;
                    }
                } else {
                    newVel.y -= delta * accel.y;
                    if (newVel.y < 0.0F) {
                        newVel.y = 0.0F;
                    }
                }
            } else if (vel.y < maxVel.y) {
                if (toTarget.y < 0.0F) {
                    newVel.y -= accel.y * delta;
                    if (newVel.y < -maxVel.y) {
                        newVel.y = -maxVel.y;
                    }
                } else {
                    newVel.y += delta * accel.y;
                    if (newVel.y > maxVel.y) {
                        newVel.y = maxVel.y;
                    }
                }
            }

            if (outer.z > nrm.z) {
                if (toTarget.z < 0.0F) {
                    newVel.z += delta * accel.z;
                    if (newVel.z > 0.0F) {
                        newVel.z = 0.0F;
                    }
                } else {
                    newVel.z -= delta * accel.z;
                    if (newVel.z < 0.0F) {
                        newVel.z = 0.0F;
                    }
                }
            } else if (vel.z < maxVel.z) {
                if (toTarget.z < 0.0F) {
                    newVel.z -= accel.z * delta;
                    if (newVel.z < -maxVel.z) {
                        newVel.z = -maxVel.z;
                    }
                } else {
                    newVel.z += delta * accel.z;
                    if (newVel.z > maxVel.z) {
                        newVel.z = maxVel.z;
                    }
                }
            }

            velocity.addScaled(newVel, 0.8F);
            if (dist < stopEpsilon && velocity.length() < stopEpsilon) {
                origin.copyFrom(target);
                velocity.zero();
            } else {
                origin.moveTo(Coordinates.scaled(velocity, delta));
            }

            vel.recycle();
            newVel.recycle();
            nrm.recycle();
        } else {
            return;
        }
    }

    /**
     * Same body as steerSlide and steerPush here, so the same snapping, braking and clamping rules
     * hold.
     */
    public static void steerDamped(float delta, Coordinates origin, Coordinates target, Coordinates velocity, Coordinates accel, Coordinates maxVel, float decelDist, float maxSpeed, float cutoff, float stopEpsilon) {
        if (!target.sameAs(origin)) {
            Coordinates toTarget = Coordinates.difference(target, origin);
            float dist = toTarget.length();

            if (decelDist > 0.0F) {
                accel = Coordinates.copy(accel);
                accel.scale(maxSpeed * (dist / decelDist));
            }

            if (accel.x == Float.POSITIVE_INFINITY || Float.isNaN(origin.x) || dist > cutoff) {
                origin.copyFrom(target);
                velocity.zero();
                return;
            }

            Coordinates vel = Coordinates.copy(velocity);
            vel.normalize();
            Coordinates inner = Coordinates.subtract(vel, accel);
            Coordinates outer = Coordinates.add(vel, inner);
            outer.scale(0.5F);
            Coordinates newVel = Coordinates.copy(velocity);
            Coordinates nrm = Coordinates.copy(toTarget);

            nrm.normalize();
            if (outer.x > nrm.x) {
                if (toTarget.x < 0.0F) {
                    newVel.x += delta * accel.x;
                    if (newVel.x > 0.0F) {
                        newVel.x = 0.0F;
                    }
                } else {
                    newVel.x -= accel.x * delta;
                    if (newVel.x < 0.0F) {
                        newVel.x = 0.0F;
                    }
                }
            } else if (vel.x < maxVel.x) {
                if (toTarget.x < 0.0F) {
                    newVel.x -= accel.x * delta;
                    if (newVel.x < -maxVel.x) {
                        newVel.x = -maxVel.x;
                    }
                } else {
                    newVel.x += accel.x * delta;
                    if (newVel.x > maxVel.x) {
                        newVel.x = maxVel.x;
                    }
                }
            }

            if (outer.y > nrm.y) {
                if (toTarget.y < 0.0F) {
                    newVel.y += delta * accel.y;
                    if (newVel.y > 0.0F) {
                        newVel.y = 0.0F;
                    }
                } else {
                    newVel.y -= delta * accel.y;
                    if (newVel.y < 0.0F) {
                        newVel.y = 0.0F;
                    }
                }
            } else if (vel.y < maxVel.y) {
                if (toTarget.y < 0.0F) {
                    newVel.y -= accel.y * delta;
                    if (newVel.y < -maxVel.y) {
                        newVel.y = -maxVel.y;
                    }
                } else {
                    newVel.y += delta * accel.y;
                    if (newVel.y > maxVel.y) {
                        newVel.y = maxVel.y;
                    }
                }
            }

            if (outer.z > nrm.z) {
                if (toTarget.z < 0.0F) {
                    newVel.z += delta * accel.z;
                    if (newVel.z > 0.0F) {
                        newVel.z = 0.0F;
                    }
                } else {
                    newVel.z -= delta * accel.z;
                    if (newVel.z < 0.0F) {
                        newVel.z = 0.0F;
                    }
                }
            } else if (vel.z < maxVel.z) {
                if (toTarget.z < 0.0F) {
                    newVel.z -= accel.z * delta;
                    if (newVel.z < -maxVel.z) {
                        newVel.z = -maxVel.z;
                    }
                } else {
                    newVel.z += delta * accel.z;
                    if (newVel.z > maxVel.z) {
                        newVel.z = maxVel.z;
                    }
                }
            }

            velocity.addScaled(newVel, 0.8F);
            if (dist < stopEpsilon && velocity.length() < stopEpsilon) {
                origin.copyFrom(target);
                velocity.zero();
            } else {
                origin.moveTo(Coordinates.scaled(velocity, delta));
            }

            vel.recycle();
            newVel.recycle();
            nrm.recycle();
        } else {
            return;
        }
    }

    /**
     * Two adjacent ints are consumed whether or not they match. Equal values leave stateSeed
     * unchanged, and differing values add the scaled entry from extraInts at the current seed
     * position.
     */
    static final void skipIfMismatch(ScriptContext2 state, int arg) {
        try {
            state.intSp -= -1816921966;
            // compare the two popped ints and advance by the operand when they differ
            if (state.intStack[1 + 717927929 * state.intSp] != state.intStack[state.intSp * 717927929]) {
                state.stateSeed += state.extraInts[state.stateSeed * -630179809] * 1888568287;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "up.ah(" + ')');
        }
    }

    /**
     * Takes one int from the int stack and hands it, with the widget and the fixed value 10, to
     * PacketBuffer.setLevelSize.
     */
    static final void runScript(SceneObjectDef widget, ScriptContext2 state, int arg) {
        try {
            PacketBuffer.setLevelSize(widget, 10, state.intStack[(state.intSp -= 1239022665) * 717927929], state, (byte)56);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "up.jc(" + ')');
        }
    }

    /**
     * Builds a label from the queue with MenuActions.buildSubmenuLabel and returns the width that
     * gameState measures for it using UrlLauncher.frames.
     */
    static int matchTag(MessageQueue queue, GameState gameState, int arg) {
        try {
            return gameState.measureTaggedWidth(MenuActions.buildSubmenuLabel(queue), UrlLauncher.frames, (byte)127);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "up.by(" + ')');
        }
    }

    /**
     * The flag is set before setDobCookie runs, so it stays set even if that call throws.
     */
    static final void resetClientState(ScriptContext2 state, int arg) {
        try {
            client.stateResetRequested = true;
            SceneRenderer.setDobCookie(-1361602895);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "up.anv(" + ')');
        }
    }
}
