/*
 * A Stage that draws layer target.index over the whole canvas whenever a draw callback receives
 * true, and draws nothing on false. Its lifecycle callbacks are empty and both readiness queries
 * return true, so it is ready as soon as it is constructed. The static helpers read a
 * length-prefixed encoded string from a packet and apply a script-popped enabled flag to a widget.
 * A third helper times how many test models the renderer draws per second.
 */
package unnamed;

import java.awt.Dimension;

public class RenderStage implements Stage {
	/**
	 * Supplies the layer index passed to drawLayer, read as index * 1873721725.
	 */
	final ModelRef target;
	public static RenderResource sharedResource;

	public void renderOverlay(boolean visible) {
		if (visible) {
		      // The size is read from ValueHolder.canvasWidth and Config3.canvasHeight on every
		      // call, so a canvas resize shows on the next frame.
		      DefinitionList.tileSet.drawLayer(0, 0, -1117838587 * ValueHolder.canvasWidth, -2142152407 * Config3.canvasHeight, target.index * 1873721725, 0);
		    }
	}

	public void start() {
	}

	public void reset(short unused) {
	}

	public void update(boolean visible, byte unused) {
		  if (visible) {
		        DefinitionList.tileSet.drawLayer(0, 0, -1117838587 * ValueHolder.canvasWidth, -2142152407 * Config3.canvasHeight, target.index * 1873721725, 0);
		      }
	}

	public boolean isReady(int unused) {
		 return true;
	}

	public void renderHud(boolean visible) {
		if (visible) {
		      DefinitionList.tileSet.drawLayer(0, 0, -1117838587 * ValueHolder.canvasWidth, -2142152407 * Config3.canvasHeight, target.index * 1873721725, 0);
		    }
	}

	public void renderFrame(boolean visible) {
		if (visible) {
		      DefinitionList.tileSet.drawLayer(0, 0, -1117838587 * ValueHolder.canvasWidth, -2142152407 * Config3.canvasHeight, target.index * 1873721725, 0);
		    }
	}

	public void load() {
		
	}

	public void unload() {
		
	}

	RenderStage(ModelRef target) {
		this.target = target;
	}

	public void stop() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public boolean isComplete() {
		return true;
	}
	
	 static String readChunk(PacketBuffer buffer, int maxLength, byte unused) {
	        try {
	            String text;
	            try {
	                // Reads a smart-encoded length and caps it at maxLength. It decodes that many
	                // output bytes from the buffer's current position, advances position by the
	                // input bytes the decoder reports consumed, and turns the bytes into a String.
	                int length = buffer.readSmart(65280);
	                // A length of 300 with maxLength 80 decodes only 80 bytes.
	                if (length > maxLength)
	                    length = maxLength;
	                byte[] bs = new byte[length];
	                int consumed = BufferUtils.streamLoader.decode(buffer.buffer, -185904669 * buffer.position, bs, 0, length, (short) 732);
					buffer.position += consumed * 2015001547;
	                text = OpcodeDispatcher.decodeString(bs, 0, length, (byte) 82);
	            } catch (Exception exception) {
	                text = "Cabbage";
	            }
	            return text;
	        } catch (RuntimeException runtimeexception) {
	            throw ErrorWrapper.wrap(runtimeexception, "jr.j(" + ')');
	        }
	    }

	 static final void initButtonState(SceneObjectDef widget, ScriptContext context, ScriptContext2 state, int unused) {
 		  try {
 			  // Pops one int: only the value 1 enables the widget, and 0 or any other value
 			  // disables it. The widget's layout is then reapplied.
 			  widget.enabled = state.intStack[(state.intSp -= 1239022665) * 717927929] == 1;
 			 TextLookup.applyLayout(widget, 1435904523);
 		  } catch (RuntimeException runtimeexception) {
 		        throw ErrorWrapper.wrap(runtimeexception, "jr.ce(" + ')');
 		    }
 	}
	 
	 // Draws a grid of test models for up to timeLimit milliseconds and returns the models drawn per second.
	 public static int measureFillRate(int mode, int timeLimit, int unused) {
	        try {
	            // When the handler's modelId decodes to -1, returns 1 without drawing anything.
	            if (-1 == -28945389 * ListRemover.sharedHandler.modelId)
	                return 1;
			
			// If the current mode differs, client state is reset into the requested mode; if it
			// still differs afterwards, the result is -1.
			if (mode != ScriptOps7.sharedState.mode.getMode(-1824619963)) {
				 ModeType2.resetClientState(mode, TextLookup.lookupTable.lookup(Language.current,
								      (byte) 102), true, -46045190);
				if (ScriptOps7.sharedState.mode.getMode(-1824619963) != mode)
					return -1;
			}
	            try {
	                long startTime = 0L;
	                int drawn = 0;
	                Dimension dimension = CanvasHolder.canvas.getSize();
				 SpawnTable.prepareSpawn(TextLookup.lookupTable.lookup(
											      Language.current,
											      (byte) 102), true,
							  DefinitionList.tileSet, Tier.handler,
							  SceneState2.cachedModel, 521725105);
	                MeshData meshData = MeshData.load(ModelStore.archive, -28945389 * ListRemover.sharedHandler.modelId, 0);
	                startTime = Clock.nowMillis(2114990352);
	                DefinitionList.tileSet.beginFrame();
	                client.translation.translate(0.0F, 256.0F, 0.0F);
	                DefinitionList.tileSet.setCameraMatrix
	                    (client.translation);
	                Matrix4 projectionMatrix = DefinitionList.tileSet.newMatrix();
	                projectionMatrix.setPerspective(dimension.width / 2, dimension.height / 2, 512.0F, 512.0F, MapScene.sharedBuffer.nearPlane(1880394154), MapScene.sharedBuffer.farPlane(876236010), dimension.width, dimension.height);
	                DefinitionList.tileSet.setProjection
	                    (projectionMatrix);
	                DefinitionList.tileSet.setAmbientLight(1.0F);
	                DefinitionList.tileSet.setLight(16777215, 0.5F, 0.5F, 20.0F, -50.0F, 30.0F);
	                RenderModel renderModel = DefinitionList.tileSet.createModel(meshData, 2048, 64, 64, 768);
	                // Runs up to 500 frames of a triangular grid in which row y holds y + 1
	                // models, 136 per frame. That caps the run at 68000 draws, so drawn * 1000
	                // stays within int range.
	                for (int frame = 0; frame < 500; frame++) {
	                    DefinitionList.tileSet.setRenderState(3, 0);
	                    for (int y = 15; y >= 0; y--) {
	                        for (int x = 0; x <= y; x++) {
	                            // Models sit 512 units apart and are centered on x: for y = 2, x =
	                            // 0..2 gives tx of -512, 0 and 512 at tz 1536.
	                            int tx = (int) (((float) x - (float) y * 0.5F) * 512.0F);
	                            int tz = (y + 1) * 512;
	                            client.modelMatrix.translate(tx, 0.0F, tz);
	                            renderModel.render(client.modelMatrix, null, 0);
	                            drawn++;
						
	                            // The time is checked after every model, so the run stops once
	                            // timeLimit ms have passed. 3400 models in 500 ms returns 6800,
	                            // and Math.max keeps the divisor at 1 ms or more.
	                            if ((Clock.nowMillis(2010684150) - startTime) >= timeLimit) {
	                                DefinitionList.tileSet.endFrame();
	                                int rate = (int) ((long) (drawn * 1000) / Math.max(1L, (Clock.nowMillis(2109827238)) - startTime));
	                                DefinitionList.tileSet.setRenderState(3, 0);
	                                return rate;
	                            }
	                        }
	                    }
	                }
	                // Reached only if all 500 frames finish before timeLimit.
	                DefinitionList.tileSet.endFrame();
	                int rate = (int) ((long) (drawn * 1000) / Math.max(1L, Clock.nowMillis(2109827238) - startTime));
	                DefinitionList.tileSet.setRenderState(3, 0);
	                return rate;
	            } catch (Throwable throwable) {
	                // Any error, renderer errors included, is printed and reported as -1, the same
	                // result as a failed mode switch.
	                throwable.printStackTrace();
				
	                return -1;
	            }
	        } catch (RuntimeException runtimeexception) {
	            throw ErrorWrapper.wrap
	                (runtimeexception,
	                 new StringBuilder().append("jr.fo(")
	                     .append(')').toString());
	        }
	    }

	// set by LoadingController / GameView in the loading stages
	public static ArchiveCache sceneCache;

	// The RENDER_DATA packet's stage and call (ScriptOpcodeHandler). Not set here. A packet action the program does not carry; like hv's default
	// case for an opcode the program does not carry, it does not run.
	static RenderStage current;

	void decode(PacketBuffer buffer, int length, int dummy) {
		throw new RuntimeException();
	}

	// op 825 (RemoteResource.pushPlayerName pushes measure(local player's name, 200)): a step
	// the program does not carry (what the measure is is not known); like hv's default case, it throws.
	static int measure(String text, int limit, int dummy) {
		throw new RuntimeException();
	}
}
