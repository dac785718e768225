/*
 * Links flush events to a MusicTrackPlayer, draws an interface group or defers it, and resets the
 * session. Each of setMode, reset and flush turns the player's output back on, whatever argument
 * it gets.
 */
package unnamed;

class ResetListener implements Flushable {

    final MusicTrackPlayer player;
    public static int sharedCount;
    public static Category5 category;

    ResetListener(MusicTrackPlayer player) {
        this.player = player;
    }

    @Override
    public void setMode(int mode) {
    	try {
			this.player.setOutputEnabled(true, 1835803215);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.t(" + ')');
		}
    }

    @Override
    public void reset() {
        this.player.setOutputEnabled(true, 1835803215);
    }

    @Override
    public void flush() {
        this.player.setOutputEnabled(true, 1835803215);
    }

    static final void flagSceneSlot(int groupId, int parentX, int parentY, int width, int height, int offsetX,
            int offsetY, int slot, byte unused) {
    	try {
			if(!ObjectConfig.loadIfAbsent(groupId, null, (byte) 0)) {
			    // not loaded yet: mark the slot (or every slot) for a later redraw
			    if(slot != -1) {
			        client.componentDirty[slot] = true;
			    } else {
			        // With slot -1, all 102 flags from 0 to 101 are marked.
			        for(int i = 0; i < 102; i++) {
			            client.componentDirty[i] = true;
			        }
			    }
			    return;
			}
			
			// The group is drawn from its entry list with parent -1; the boolean argument is true
			// exactly when slot is negative.
			InterfaceRenderer.drawComponents(ModelRef.contexts[groupId].getEntries(-398478576), -1, parentX, parentY,
			        width, height, offsetX, offsetY, slot, slot < 0, -931868908);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.ke(" + ')');
		}
    }

    public static final void resetSession(int unused) {
    	try {
			// Runs only when the login status value is not 4: the connection closes first, then
			// defaults are reset and a message is sent.
			if(4 != -111028825 * Login.loginStatus) {
			    Login.connection.close(-609475125);
			    TwitchEventHandler.resetDefaults(2080378054);
			    ParamStore.sendMessageByLevel((short) 17462);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.g(" + ')');
		}
    }

    // Script op 632 (BufferedStreamWriter.refreshAll) calls resetSession under this name (the class's one static (int) method)
    public static final void reset(int unused) {
        resetSession(unused);
    }
}
