/*
 * Draws one line of text from LoadingController.activeLoader, centered at a configured position,
 * with a font built from two file stores. Each lifecycle call (start, stop, pause, resume, load,
 * unload, reset) rebuilds that font from the entry at config.depth. Because the draw callbacks
 * dereference sprite, one of those calls must run before any drawing. The four draw callbacks
 * share the same steps: they pick the text by mode and time how long the loader's percentage has
 * stayed the same. After more than 10 seconds without change, they append the loader's status
 * index in parentheses.
 */
package unnamed;

import java.io.File;

public class ClockOverlay implements Stage {
	  /**
	   * Font text object used by every draw call. It is assigned only by the lifecycle methods, so
	   * it stays null until one of them has run.
	   */
	  RichText sprite;
	  /**
	   * Time of the last percentage change. It is written through the factor -4394163198505203357L
	   * and read back through 3741883269587075147L; any new access must use the same pair, or the
	   * 10-second comparison breaks.
	   */
	  long lastChangeTime;
	  /**
	   * fontPrimary supplies the archive and fontSecondary the sprite data; both are looked up at
	   * index config.depth * 1108894779, and isReady requires both.
	   */
	  final FileStore fontPrimary;
	  /**
	   * config drives the position (modelType, model, width, height), the text mode (offsetY), the
	   * fourth argument to drawCentered (offsetX) and the file index (depth).
	   */
	  final ModelDefinition config;
	  final FileStore fontSecondary;
	  /**
	   * Last percentage seen. It is written through 205483033, read through -1802817495, and
	   * compared on each draw to detect a change.
	   */
	  int lastValue;
	  static File cacheDirectory;
	  static Sprite defaultSprite;

	public void pause() {
		// Loads the archive for this font entry from fontPrimary through the shared resource
		// cache. It then combines that archive with the fontSecondary sprite into the RichText
		// used by every draw call; the other lifecycle methods repeat these two steps.
		GameState archive = ArchiveCache2.loadArchive(fontPrimary, config.depth * 1108894779, ClientEventListener.resourceCache, (byte) 29);
        sprite = DefinitionList.tileSet.createScene(archive,SpriteFactory2.loadSprite(fontSecondary, 1108894779 * config.depth), true);
	}

	/**
	 * Ignores both parameters and draws on every call; renderOverlay, renderHud and renderFrame
	 * run the same steps and update the same timer fields.
	 */
	public void update(boolean visible, byte unused) {
		try {
			  // The position is align(...) on the horizontal and vertical config objects against
			  // client.scrollX and client.scrollY, shifted by the configured width and height.
			  int x = config.modelType.align(
					    0, client.scrollX * 473615593,
					    163947318)
					    + config.width * -88273459;
					int y = (config.model.align(
					      0, client.scrollY *-14625703,
					      -569647326)
					      + config.height * 1378578313);
					String text;
					// Mode 0 shows the status text, 1 the percentage with a percent sign (42 gives
					// "42%"), 2 the detail text, and any other mode an empty string.
					switch (config.offsetY * 1993408153) {
					case 0:
					  text = LoadingController.activeLoader.getStatusText(-1931707864);
					  break;
					case 1:
					  text = new StringBuilder().append("").append(LoadingController.activeLoader.getPercent(-1055706527)).append("%").toString();
					  break;
					case 2:
					  text = LoadingController.activeLoader.getDetail((byte) -58);
					  break;
					default:
					  text = "";
					  break;
					}
					  int value = LoadingController.activeLoader.getPercent(-1508766436);
					  // Restarts the stall timer when the decoded timestamp is negative, when the
					  // percentage is 0, or when it differs from the last one seen; otherwise
					  // lastChangeTime keeps the time progress last moved.
					  if ((lastChangeTime * 3741883269587075147L) < 0L || value == 0 || value != -1802817495 * lastValue) {
						  lastChangeTime = Clock.nowMillis(2064292002) * -4394163198505203357L;
					    lastValue = value * 205483033;
					  }

					// Outside mode 1, once the percentage has stayed the same for more than 10000
					// ms, the status index is appended, so "abc" with index 3 becomes "abc (3)";
					// in mode 1 the suffix is never added.
					if (1 !=  1993408153 * config.offsetY
					    && (Clock.nowMillis(1913374482) - lastChangeTime * 3741883269587075147L) > 10000L) {
					      text = new StringBuilder().append(text).append
							 (" (").append(LoadingController.activeLoader
									   .getStatus(1904684974).index
									   * -2117598397)
							 .append(")").toString();
					  }

					  sprite.drawCentered(text, x, y, -97189731 * config.offsetX, -1, (byte)0);
		} catch (RuntimeException runtimeexception) {
		        // Runtime failures are rethrown through ErrorWrapper.wrap with this method's tag
		        // string.
		        throw ErrorWrapper.wrap(runtimeexception, "ju.n(" + ')');
		    }
	}

	public boolean isReady(int unused) {
		try {
		// The non-short-circuit & queries both stores even when the first is not ready; the result
		// is true only when both hold the entry.
		return   (fontSecondary.isSingleFileReady(config.depth
							  * 1108894779,
						       (short) 24400))
					    & fontPrimary.isSingleFileReady((config.depth
									      * 1108894779),
									     (short) 9828);
		 } catch (RuntimeException runtimeexception) {
		        throw ErrorWrapper.wrap(runtimeexception, "ju.p(" + ')');
		    }
	}

	public void renderOverlay(boolean visible) {
		  // Same steps as update; the visible flag is not read.
		  int x = (config.modelType.align(0, client.scrollX * 473615593, -112781184)+ config.width * -88273459);
		  int y = (config.model.align(0, client.scrollY *-14625703, -1704519060) + config.height * 1378578313);
		  String text;
		  switch (config.offsetY * 1993408153) {
		  case 0:
		    text = LoadingController.activeLoader.getStatusText(-1356452607);
		    break;
		  case 1:
		    text = new StringBuilder().append("").append(LoadingController.activeLoader.getPercent(339750891)).append("%").toString();
		    break;
		  case 2:
		    text = LoadingController.activeLoader.getDetail((byte) -74);
		    break;
		  default:
		    text = "";
		    break;
		  }
		  int value = LoadingController.activeLoader.getPercent(-1573810167);
		  if ((lastChangeTime * 3741883269587075147L) < 0L || value == 0 || value != -1802817495 * lastValue) {
		      lastChangeTime = Clock.nowMillis(1900942451) * -4394163198505203357L;
		    lastValue = value * 205483033;
		  }

		if (1 !=  1993408153 * config.offsetY
		    && (Clock.nowMillis(2073198265) - lastChangeTime * 3741883269587075147L) > 10000L) {
		      text = new StringBuilder().append(text).append
				 (" (").append(LoadingController.activeLoader
						   .getStatus(1810715295).index
						   * -2117598397)
				 .append(")").toString();
		  }

		  sprite.drawCentered(text, x, y, -97189731 * config.offsetX, -1, (byte)0);
	}

	/**
	 * Seeds lastChangeTime with a fixed value that the first draw call tests. sprite is left null
	 * until a lifecycle method runs.
	 */
	ClockOverlay(FileStore fontSecondary, FileStore fontPrimary, ModelDefinition config) {
		 try {
			 lastChangeTime = 4394163198505203357L;
		        this.fontSecondary = fontSecondary;
		        this.fontPrimary = fontPrimary;
		        this.config = config;
		    } catch (RuntimeException runtimeexception) {
		        throw ErrorWrapper.wrap(runtimeexception, "ju.<init>(" + ')');
		    }
		
	}

	 public void renderHud(boolean visible) {
		  // Same steps as update, including the timer update.
		  int x = (config.modelType.align(0, client.scrollX * 473615593, -835088187) + config.width * -88273459);
		  int y = (config.model.align(0, client.scrollY *-14625703, -690243647) + config.height * 1378578313);
		  String text;
		  switch (config.offsetY * 1993408153) {
		  case 0:
		    text = LoadingController.activeLoader.getStatusText(-1978586702);
		    break;
		  case 1:
		    text = new StringBuilder().append("").append(LoadingController.activeLoader.getPercent(1849278503)).append("%").toString();
		    break;
		  case 2:
		    text = LoadingController.activeLoader.getDetail((byte) -18);
		    break;
		  default:
		    text = "";
		    break;
		  }
		  int value = LoadingController.activeLoader.getPercent(-2075095191);
		  if (lastChangeTime * 3741883269587075147L < 0L || value == 0 || value !=  -1802817495 * lastValue) {
		      lastChangeTime = Clock.nowMillis(1992823181) * -4394163198505203357L;
		    lastValue = value * 205483033;
		  }

		if (1 !=  1993408153 * config.offsetY
		    && Clock.nowMillis(1958817809) - lastChangeTime * 3741883269587075147L > 10000L) {
		      text = new StringBuilder().append(text).append(" (").append(LoadingController.activeLoader.getStatus(1902079842).index * -2117598397)
				 .append(")").toString();
		  }

		  sprite.drawCentered(text, x, y, -97189731 * config.offsetX, -1, (byte)0);
	}

	 public void renderFrame(boolean visible) {
		// Same steps as update; the visible flag is not read.
		int x = config.modelType.align(0, client.scrollX * 473615593, -1210275606) + config.width *-88273459;
		int  y = config.model.align(0, client.scrollY *-14625703, -1637434454)+config.height * 1378578313;
		String text;
		switch (config.offsetY * 1993408153) {
		case 0:
			text = LoadingController.activeLoader.getStatusText(-1944842287);
		break;
		case 1:
		text = new StringBuilder().append("").append(LoadingController.activeLoader.getPercent(679293134)).append("%").toString();
		    break;
		case 2:
			text = LoadingController.activeLoader.getDetail((byte) -14);
		    break;
		default:
			text = "";
		    break;
		} 
		int value = LoadingController.activeLoader.getPercent(-1824310380);
		if (lastChangeTime * 3741883269587075147L < 0L || value == 0 || value != -1802817495 * lastValue) {
		    lastChangeTime = Clock.nowMillis(1960599458) * -4394163198505203357L;
		    lastValue = value * 205483033;
		  }
		if (1 !=  1993408153 * config.offsetY
			    && Clock.nowMillis(1895078149) - lastChangeTime * 3741883269587075147L > 10000L) {
			      text = new StringBuilder().append(text).append
					 (" (").append(LoadingController.activeLoader
							   .getStatus(2030058344).index
							   * -2117598397)
					 .append(")").toString();
			  }

		sprite.drawCentered(text, x,y,-97189731*config.offsetX,-1, (byte) 0);		 
	}

	 public void start() {
		// Same rebuild as pause.
		GameState archive = ArchiveCache2.loadArchive(fontPrimary, config.depth * 1108894779, ClientEventListener.resourceCache, (byte) 26);
	    sprite = DefinitionList.tileSet.createScene(archive,SpriteFactory2.loadSprite(fontSecondary, 1108894779 * config.depth), true);
	}

	 public void stop() {
		GameState archive = ArchiveCache2.loadArchive(fontPrimary, config.depth * 1108894779, ClientEventListener.resourceCache, (byte) 81);
         sprite = DefinitionList.tileSet.createScene(archive,SpriteFactory2.loadSprite(fontSecondary, 1108894779 * config.depth), true);
	 }

	 public void load() {
		GameState archive = ArchiveCache2.loadArchive(fontPrimary, 1108894779 * config.depth, ClientEventListener.resourceCache, (byte) 43);
		 sprite = DefinitionList.tileSet.createScene(archive,SpriteFactory2.loadSprite(fontSecondary, 1108894779 * config.depth), true);
	 }

	 public void unload() {
		GameState archive = ArchiveCache2.loadArchive(fontPrimary, 1108894779 * config.depth, ClientEventListener.resourceCache, (byte) 41);
		 sprite = DefinitionList.tileSet.createScene(archive,SpriteFactory2.loadSprite(fontSecondary, 1108894779 * config.depth), true);
	 }

	 public void reset(short unused) {
	        try {
	            // Same rebuild as pause, with runtime errors wrapped.
	            GameState archive = ArchiveCache2.loadArchive(fontPrimary, config.depth * 1108894779, ClientEventListener.resourceCache, (byte) 104);
	            sprite = (DefinitionList.tileSet.createScene(archive,SpriteFactory2.loadSprite(fontSecondary, 1108894779 * config.depth), true));
	        } catch (RuntimeException runtimeexception) {
	            throw ErrorWrapper.wrap(runtimeexception, "ju.t(" + ')');
	        }
	    }

	public void resume() {
		GameState archive = ArchiveCache2.loadArchive(fontPrimary, 1108894779 * config.depth, ClientEventListener.resourceCache, (byte) 54);
		 sprite = DefinitionList.tileSet.createScene(archive,SpriteFactory2.loadSprite(fontSecondary, config.depth * 1108894779), true);	    
	}

	

	public boolean isComplete() {
		   // Same check as isReady, passing different second arguments to isSingleFileReady.
		   return (fontSecondary.isSingleFileReady(1108894779 * config.depth,(short) -8035)&fontPrimary.isSingleFileReady(config.depth * 1108894779,(short) 7708));
	}
	
	 public static String formatTime(long time, int unusedInt, byte unusedByte) {
	        try {
	            // Sets the shared calendar to time, then reads Calendar.HOUR_OF_DAY (11), MINUTE
	            // (12) and SECOND (13) from CalendarHolder.calendar.
	            DateUtil.setDate(time);
	            int hours = CalendarHolder.calendar.get(11);
	            int minutes = CalendarHolder.calendar.get(12);
	            int seconds = CalendarHolder.calendar.get(13);
	            // Each field is written as its tens digit then its units digit, so 9:05:07 becomes
	            // "09:05:07". This works because each field is below 100.
	            return new StringBuilder().append
	            (Integer.toString(hours / 10))
	                .append(hours % 10).append(":").append
	                (minutes / 10).append
	                (minutes % 10).append(":")
	                .append(seconds / 10).append
	                (seconds % 10).toString();
	        } catch (RuntimeException runtimeexception) {
	            throw ErrorWrapper.wrap(runtimeexception, "ju.g(" + ')');
	        }
	    }

	    public static void reloadConfig(byte unused) {
	        try {
	        // Only sets the GameConstants flag to true; the byte argument is ignored.
	        GameConstants.setFlag(true, 1128711134);
	        } catch (RuntimeException runtimeexception) {
	            throw ErrorWrapper.wrap(runtimeexception, "ju.ee(" + ')');
	        }
	    }

	

	// The minimap image ScaledGrid.drawEntity draws rotated around the camera (renderTable with the component's
	// clip mask, renderPlain without); PlayerState.resetSelection drops it with the minimap's plane stamp, so it
	// is built again for the plane.
	static Sprite loader;
}
