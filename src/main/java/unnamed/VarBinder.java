/*
 * Connects script definitions to per-host storage, and runs a set of client-side script operations
 * plus scene rendering. A VarBinder reads and writes int, long and object values in host.sprite at
 * the slot each BaseDefinition carries. Its bit methods read the current int of a decoder's
 * currentObject, change some bits and write the int back. The static methods work on
 * ScriptContext2 stacks or on global client state. drawScene renders one frame of the world view,
 * moving the camera for shake and restoring it afterwards, and releaseRenderer tears down the
 * renderer and everything built from it.
 */
package unnamed;

// Binds definition slots to the host's value store.
public class VarBinder implements OpHandler {
   /**
    * Set once by the constructor and used by every instance method. If it is null, the methods
    * with a try block wrap the resulting NullPointerException through ErrorWrapper, while the
    * one-line accessors let it propagate unwrapped.
    */
   AbstractActor host;

   /**
    * Every accessor in this class turns the definition's slot field into a store index the same
    * way, by multiplying by one fixed constant, so a value written here can be read back by any of
    * the get or read methods for the same definition.
    */
   public void setObject(BaseDefinition obj, Object value) {
      host.sprite.setObject(obj.slot * -1285823079, value, -700553112);
   }
   public Object getObject(BaseDefinition obj) { return host.sprite.getObject(obj.slot * -1285823079, (byte) 95); }
   /**
    * The id argument is ignored; only the definition's slot selects the stored long.
    */
   @Override public long getLong(BaseDefinition object, int id) {
      try { return host.sprite.getLong(object.slot * -1285823079, -1386574921); } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.n(").append(')').toString()); }
   }
   public void setLong(BaseDefinition obj, long value) { host.sprite.setLong(obj.slot * -1285823079, value); }
   /**
    * Gets the whole int stored for the decoder's current object through getInt, then lets the
    * decoder pull out the bit field it describes; the id argument plays no part.
    */
   @Override public int readBits(ComponentDecoder decoder, int id) {
      try { return decoder.extractBits(getInt(decoder.currentObject, (byte) 2), 1611575116); } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.l(").append(')').toString()); }
   }
   /**
    * Read-modify-write: fetch the current int, have the decoder merge value into its bit range
    * (setBitsChecked may throw ConfigException, in which case nothing is written), then store the
    * merged int back to the same slot.
    */
   public void setBits(ComponentDecoder decoder, int value) throws ConfigException { writeInt(decoder.currentObject, decoder.setBitsChecked(getInt(decoder.currentObject, (byte) -31), value, 1465588278), -1260070070); }

   @Override public void writeLong(BaseDefinition object, long value) {
      try { host.sprite.setLong(object.slot * -1285823079, value); } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.p(").append(')').toString()); }
   }


   @Override public void writeString(BaseDefinition object, Object value, int id) {
      try { host.sprite.setObject(object.slot * -1285823079, value, -732328263); } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.g(").append(')').toString()); }
   }
   /**
    * Same read-modify-write as setBits and putBits, but RuntimeExceptions from the lookup or the
    * store are wrapped; the id argument is unused.
    */
   @Override public void execute(ComponentDecoder container, int value, byte id) throws ConfigException {
      try { writeInt(container.currentObject, container.setBitsChecked(getInt(container.currentObject, (byte) 31), value, 1258184992), -1268953846); } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.b(").append(')').toString()); }
   }
   public int getInt(BaseDefinition obj) { return host.sprite.getInt(obj.slot * -1285823079, (short) 17430); }
   @Override public Object getString(BaseDefinition obj, int id) {
      try { return host.sprite.getObject(obj.slot * -1285823079, (byte) 25); } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.j(").append(')').toString()); }
   }
   /**
    * getBits, readBits and fetchBits all return the same bit field of the current object's stored
    * int; they differ only in the unused trailing arguments passed down.
    */
   public int getBits(ComponentDecoder container) { return container.extractBits(getInt(container.currentObject, (byte) 13), 656589535); }
   public int readBits(ComponentDecoder container) { return container.extractBits(getInt(container.currentObject, (byte) 42), -851088824); }
   public int fetchBits(ComponentDecoder container) { return container.extractBits(getInt(container.currentObject, (byte) -88), 2097784162); }
   public void setInt(BaseDefinition object, int value) { host.sprite.setInt(object.slot * -1285823079, value, 343220369); }
   public long getLong(BaseDefinition obj) { return host.sprite.getLong(obj.slot * -1285823079, -1386574921); }
   public int readInt(BaseDefinition obj) { return host.sprite.getInt(obj.slot * -1285823079, (short) 31402); }
   public Object readObject(BaseDefinition object) { return host.sprite.getObject(object.slot * -1285823079, (byte) 119); }
   /**
    * Used by all the bit helpers to fetch the full int before extracting or merging bits; the id
    * argument is ignored.
    */
   @Override public int getInt(BaseDefinition object, byte id) {
      try { return host.sprite.getInt(object.slot * -1285823079, (short) 31058); } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.d(").append(')').toString()); }
   }
   /**
    * The host is the only state a VarBinder holds, so two binders over the same host read and
    * write the same store.
    */
   VarBinder(AbstractActor host) {
      try { this.host = host; } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.<init>(").append(')').toString()); }
   }
   public void putObject(BaseDefinition obj, Object value) { host.sprite.setObject(obj.slot * -1285823079, value, -1535898741); }
   @Override public void writeInt(BaseDefinition object, int value, int id) {
      try { host.sprite.setInt(object.slot * -1285823079, value, 343220369); } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.t(").append(')').toString()); }
   }
   /**
    * putBits and storeBits repeat the setBits sequence exactly, so a ConfigException from the
    * decoder leaves the stored int untouched.
    */
   public void putBits(ComponentDecoder container, int value) throws ConfigException { writeInt(container.currentObject, container.setBitsChecked(getInt(container.currentObject, (byte) 2), value, 1863215823), -838793036); }
   public Object fetchObject(BaseDefinition object) { return host.sprite.getObject(object.slot * -1285823079, (byte) 92); }
   public void storeBits(ComponentDecoder container, int value) throws ConfigException { writeInt(container.currentObject, container.setBitsChecked(getInt(container.currentObject, (byte) 8), value, 2001877894), -1795455070); }


   /**
    * Leaves the stack depth unchanged: the top int is taken as a key into
    * ScriptRegistry.pendingQueue, the entry is cast to ObjectConfig, and its elevation overwrites
    * that same top slot. A missing entry or one of another type throws, and the exception is
    * wrapped.
    */
   static void replaceWithElevation(ScriptContext2 value, int id) {
      try { value.intStack[value.intSp * 717927929 - 1] = ((ObjectConfig)ScriptRegistry.pendingQueue.getEntry(value.intStack[value.intSp * 717927929 - 1], 2139890160)).elevation * 755479195; } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.b(").append(')').toString()); }
   }


   static void pushIsWindows(ScriptContext2 value, short id) {
      // Grows the int stack by one entry and writes 1 when ScriptOps5.isWindows reports true,
      // otherwise 0.
      try { value.intStack[(value.intSp += 1239022665) * 717927929 - 1] = ScriptOps5.isWindows(-1544089768) ? 1 : 0; } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.e(").append(')').toString()); }
   }


   static final void setScriptArgs(SceneObjectDef value, ScriptContext scene, ScriptContext2 container, int id) {
      try {
         // Pops one object from the object stack and expects it to be a String; any other type
         // throws ClassCastException, which is wrapped below.
         String text = (String) container.objStack[(container.objSp -= 1600226731) * -520794877];
         // When PlayerState.readIntArray returns non-null for this text, the last character is
         // dropped before argument parsing, so "abcX" becomes "abc"; an empty string here would
         // make substring throw.
         if(null != PlayerState.readIntArray(text, container, (short) 520)) {
             text = text.substring(0, text.length() - 1);
         }

         // popArgs parses the (possibly trimmed) text against the same context and its result
         // replaces any earlier scriptArgs on the definition.
         value.scriptArgs = WidgetEffect.popArgs(text, container, (byte) 9);
         // The flag is set only after popArgs returns, so a throw leaves hooksSet unchanged.
         value.hooksSet = true; } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.la(").append(')').toString()); }
   }


   static final void pushOne(ScriptContext2 context, int id) {
      // Grows the int stack by one entry and writes the constant 1.
      try { context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 1; } catch (RuntimeException e) { throw ErrorWrapper.wrap(e, new StringBuilder().append("st.awx(").append(')').toString()); }
   }


   /**
    * Draws the world view into the given rectangle. It covers the area with a fixed colour when
    * there is no scene or the view is blocked. Otherwise it positions the camera, applies shake,
    * draws sky and scene, then restores the camera and projection. skipMixer only decides whether
    * AudioMixer.update runs this frame.
    */
   static final void drawScene(int x, int y, int width, int height, boolean skipMixer, int start) {
	   try
	    {
	        // With no scene loaded there is nothing to project, so the whole rectangle is filled
	        // and the method returns.
	        if (client.world.getScene((byte) 101) == null)
	        {
	        	DefinitionList.tileSet.fillRect(x, y, width, height, -16777216,
		                        -1688352718);
			} else {
	           boolean blocked = false;
	           Coordinates position = Placement.defaultTarget.getMovement().position;
	           // Outside game state 4 the view is drawn only when client.viewUnlocked is set;
	           // inside state 4 it depends on where the target stands.
	           if(4 != client.gameState * 345087519)
	            {
	               if(!client.viewUnlocked)
	               {
	                  blocked = true;
	               }
	            } else {
	               // World bounds are size times 512 in position units: for a size of 104 the
	               // valid range is 0 to 53247, so a target at x = 53248 blocks drawing.
	               if((int)position.x < 0 || (int)position.x >= client.world.getSizeX((short) 28889) * 512 || (int)position.z < 0 || (int)position.z >= client.world.getSizeZ(28491173) * 512)
	               {
	                  blocked = true;
	               }

	               // Camera mode 6 also needs MapScene.sharedBuffer to be ready; until it is, the
	               // view stays covered.
	               if(-1860881523 * ArrayIterator.typeCount == 6 && !MapScene.sharedBuffer.isReady((short) 255)) {
	                  blocked = true;
	               }
	            }

	           if(blocked)
	            {
	               DefinitionList.tileSet.fillRect(x, y, width, height, -16777216, -126703105);
	            } else
	            {
	               client.frameCounter += 1413463157;
	               // Converts the target's position to a tile by removing half its extra size and
	               // shifting by 9: size 1 at x = 1536 gives 3, and size 2 at x = 1792 gives (1792
	               // - 256) >> 9 = 3. When both tiles match the stored overlay coordinates, the
	               // overlay is reset and the destination cleared.
	               if(null != Placement.defaultTarget && ((int)position.x - (Placement.defaultTarget.getSize((byte) -36) - 1) * 256 >> 9) == SceneRenderer.overlayX * -2066092601 && ((int)position.z - (Placement.defaultTarget.getSize((byte) -68) - 1) * 256 >> 9) == SceneRenderer.overlayY * 1862979955)
	               {
	                  SceneRenderer.overlayX = 713309193;
	                  SceneRenderer.overlayY = -620673979;
	                  WidgetRenderer.resetDestination(815973133);
	               }

	               ScriptHandlers.prepareFrame(-1916695437);
	               if(!skipMixer)
	               {
	                  AudioMixer.update((byte) 1);
	               }

	               ClientHelpers.processPending(2130154974);

	               for(int i = 0; i < client.sceneHooks.length; ++i)
	               {
	                  // A hook attaches to the scene only if it exists, is enabled and reports
	                  // itself compatible with the current tile set; other hooks are skipped for
	                  // this frame.
	                  if((client.sceneHooks[i] != null) && (!client.sceneHooks[i].isDisabled(-1842173679)) && (client.sceneHooks[i].isCompatible(DefinitionList.tileSet, 63945101)))
	                  {
	                     client.sceneHooks[i].attach(client.world.getScene((byte) 63), (byte) 51);
	                  }
	               }

	               Script.prepareViewport(x, y, width, height, true, (byte)0);
	               // The viewport values are read after Script.prepareViewport, so they reflect
	               // the rectangle just passed in.
	               int viewX = client.viewportX * 485124999;
	               int viewY = 2056720113 * client.viewportY;
	               int viewWidth = 1114720149 * client.viewportWidth;
	               int viewHeight = client.viewportHeight * -2038284991;
	               CameraSync.setOrigin(viewX, viewY, (byte) 82);
	               int pitch;
	               int yaw;

	               // Camera mode 4 follows the target's own position; mode 1 below uses the stored
	               // focus point instead, and mode 2 hands off to CameraBuffer.update. Other modes
	               // keep the camera where it was.
	               if(4 == -1860881523 * ArrayIterator.typeCount)
	               {
	                  pitch = (int)client.cameraPitch;
	                  // The pitch is raised, never lowered, to the follow height shifted down by
	                  // 8, and then to 128 plus the axis-4 shake amplitude when that shake is on.
	                  if(client.cameraFollowHeight * 1320750875 >> 8 > pitch)
	                  {
	                     pitch = client.cameraFollowHeight * 1320750875 >> 8;
	                  }

	                  if(client.shakeEnabled[4] && client.shakeAmplitude[4] + 128 > pitch)
	                  {
	                     pitch = 128 + client.shakeAmplitude[4];
	                  }

	                  // The sum is masked with 0x3fff, keeping yaw in 0..16383 so it wraps instead
	                  // of growing.
	                  yaw = -564436957 * client.shakeZ + (int) client.cameraYaw & 0x3fff;
	                  // The camera distance argument parses as (600 + 3 * (pitch >> 3)) << 2:
	                  // pitch 256 gives 256 >> 3 = 32, 600 + 96 = 696, then 696 << 2 = 2784, so a
	                  // steeper pitch places the camera further out.
	                  CameraPlacer.place(PlayerState.lastValue * -858645029, HeightCalc.getHeight((int)position.x, (int)position.z, SlotTrigger.sceneLimit * 1926870089, -759833206) - client.heightOffset * 367247095, 593060725 * FieldDefinition.sharedCounter, pitch, yaw, 600 + 3 * (pitch >> 3) << 2, viewHeight, 496578901);
	               } else if (-1860881523 * ArrayIterator.typeCount == 1)
	               {
	                  pitch = (int)client.cameraPitch;
	                  if(client.cameraFollowHeight * 1320750875 >> 8 > pitch)
	                  {
	                     pitch = 1320750875 * client.cameraFollowHeight >> 8;
	                  }

	                  if(client.shakeEnabled[4] && client.shakeAmplitude[4] + 128 > pitch)
	                  {
	                     pitch = client.shakeAmplitude[4] + 128;
	                  }

	                  yaw = (int) client.cameraYaw & 0x3fff;
	                  CameraPlacer.place(PlayerState.lastValue * -858645029, HeightCalc.getHeight(51753521 * client.focusX, 1159024597 * client.focusY, 1926870089 * SlotTrigger.sceneLimit, -759833206) - 367247095 * client.heightOffset, 593060725 * FieldDefinition.sharedCounter, pitch, yaw, 600 + 3 * (pitch >> 3) << 2, viewHeight, 1044034460);
	               } else if(-1860881523 * ArrayIterator.typeCount == 2) {
	                  CameraBuffer.update(viewHeight, -1692101393);
	               }

	               // The unshaken camera values are saved here so the shake below only affects
	               // this frame's drawing.
	               int savedX = -639218145 * ClientSync.lastStatus;
	               int savedY = 950408709 * ScaledGrid.lastValue;
	               int savedZ = Priority.instanceCount * -1246131271;
	               int savedPitch = -499166573 * CompassMarker.loadCount;
	               int savedYaw = 869770707 * ScriptOpcodeHandlers.pendingCount;

	               // camera shake
	               for(int axis = 0; axis < 5; ++axis)
	               {
	                  if(client.shakeEnabled[axis])
	                  {
	                     // Each enabled axis gets a random part in the range from -intensity to
	                     // +intensity plus a sine term scaled by the amplitude. For example,
	                     // intensity 2 with a zero sine yields an offset from -2 to 2, truncated
	                     // toward zero.
	                     int shake = (int)(Math.random() * (double)(1 + 2 * client.shakeIntensity[axis]) - (double)client.shakeIntensity[axis] + Math.sin((double)client.shakeFrequency[axis] / 100.0D * (double)client.shakeSpeed[axis]) * (double)client.shakeAmplitude[axis]);
	                     if(0 == axis)
	                     {
	                        // Axes 0 to 2 move the camera position by shake times 4, axis 3 adds
	                        // to yaw and wraps it with 0x3fff, and axis 4 changes pitch.
	                        ClientSync.lastStatus += 1636412895 * (shake << 2);
	                     }

	                     if(axis == 1)
	                     {
	                        ScaledGrid.lastValue += (shake << 2) * 1124026061;
	                     }

	                     if(axis == 2)
	                     {
	                        Priority.instanceCount += (shake << 2) * 397871753;
	                     }

	                     if(axis == 3)
	                     {
	                        ScriptOpcodeHandlers.pendingCount = (ScriptOpcodeHandlers.pendingCount * 869770707 + shake & 0x3fff) * -1829176741;
	                     }

	                     if(4 == axis)
	                     {
	                        CompassMarker.loadCount += 2028903323 * shake;
	                        // The shaken pitch is reset whenever it leaves the range 1024 to 3072.
	                        if(CompassMarker.loadCount * -499166573 < 1024)
	                        {
	                           CompassMarker.loadCount = -1167168512;
	                        } else if(CompassMarker.loadCount * -499166573 > 3072)
	                        {
	                           CompassMarker.loadCount = 793461760;
	                        }
	                     }
	                  }
	               }

	               // After shaking, the camera x is clamped to 0 through scene width << 9 minus 1;
	               // for width 104 that caps it at 53247. The z coordinate below is clamped the
	               // same way against scene length.
	               if(-639218145 * ClientSync.lastStatus < 0)
	               {
	                  ClientSync.lastStatus = 0;
	               }
	               if(-639218145 * ClientSync.lastStatus > (client.world.getScene((byte) 70).width * -1102718643 << 9) - 1)
	               {
	                  ClientSync.lastStatus = ((client.world.getScene((byte) 20).width * -1102718643 << 9) - 1) * 1636412895;
	               }
	               if(Priority.instanceCount * -1246131271 < 0)
	               {
	                  Priority.instanceCount = 0;
	               }
	               if(-1246131271 * Priority.instanceCount > (client.world.getScene((byte) 67).length * -532233529 << 9) - 1)
	               {
	                  Priority.instanceCount = ((client.world.getScene((byte) 48).length * -532233529 << 9) - 1) * 397871753;
	               }
	               // Mode option 2 and 3 each get their own per-frame setup; any other value does
	               // neither.
	               if(ScriptOps7.sharedState.modeOption.getValue(509731154) == 2)
	               {
	                  BitBuffer.applyMode((byte) 86);
	               } else if(ScriptOps7.sharedState.modeOption.getValue(-43776533) == 3)
	               {
	                  HashState.applyAltMode((byte) 125);
	               }

	               DefinitionList.tileSet.setViewport(viewX, viewY, viewWidth, viewHeight);
	               DefinitionList.tileSet.setSceneMode(true);
	               DefinitionList.tileSet.setClip(viewX, viewY, viewX + viewWidth, viewY + viewHeight);
	               TransformFrame environment = client.world.getEnvironment(-1156915558).getCurrent(1499737500);
	               int backgroundColor = environment.getBackgroundColor(2140187911);
	               OffsetState offset = new OffsetState();
	               Tile2 origin = client.world.getOrigin(1273279609);
	               // Three ways to set the camera: an overriding controller, the map buffer in
	               // mode 6, or a matrix built here from the shaken position and angles. The first
	               // two write into offset, which the scene draw uses in place of the camera
	               // position.
	               if(Base64Codec.isOverridden(-225278296))
	               {
	                  CameraController3.scene.applyCamera(offset, 
	                		  client.cameraTransform, 
	                		  client.projection, 
	                		  origin.x * 961465569 << 9, 
	                		  origin.y * -173815201 << 9, 
	                		  -201613204);
	               } else if(6 == ArrayIterator.typeCount * -1860881523) {
	                  MapScene.sharedBuffer.applyCamera(offset, 
	                		  client.cameraTransform, 
	                		  client.projection, 
	                		  961465569 * origin.x << 9, 
	                		  -173815201 * origin.y << 9, 
	                		  -3656114);
	               } else {
	                  // The translation is the negated camera position and each rotation uses the
	                  // negated angle, masked to 0..16383 before conversion to radians.
	                  client.cameraTransform.setTranslation(-(-639218145 * ClientSync.lastStatus), -(ScaledGrid.lastValue * 950408709), -(Priority.instanceCount * -1246131271));
	                  client.cameraTransform.rotate(0.0F, -1.0F, 0.0F, IntTrigTable.toRadians(-(ScriptOpcodeHandlers.pendingCount * 869770707) & 0x3fff));
	                  client.cameraTransform.rotate(-1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(-(CompassMarker.loadCount * -499166573) & 0x3fff));
	                  client.cameraTransform.rotate(0.0F, 0.0F, -1.0F, IntTrigTable.toRadians(-(ClassLoaderUtil.lastGroup * 1142714505) & 0x3fff));
	                  PacketBuilder.setupProjection(client.projection, true, viewWidth / 2, viewHeight / 2, 1812199395 * client.cameraZoom << 1, client.cameraZoom * 1812199395 << 1, viewWidth, viewHeight, (byte)0);
	               }

	               DefinitionList.tileSet.setCameraMatrix(client.cameraTransform);
	               DefinitionList.tileSet.setProjection(client.projection);
	               // With a sky sprite the sky is drawn under full ambient light; in mode 6 its
	               // angles come from the map buffer, otherwise from the shaken pitch and yaw.
	               // Without one the frame is just cleared to the environment's background colour.
	               if(null != environment.getSprite((byte) 100))
	               {
	                  DefinitionList.tileSet.setAmbientLight(1.0F);
	                  DefinitionList.tileSet.setLight(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
	                  if(6 == -1860881523 * ArrayIterator.typeCount)
	                  {
	                     int skyPitch = (int)((double)MapScene.sharedBuffer.getPitch(-1794378850) * 2607.5945876176133D);
	                     int skyYaw = (int)((double)MapScene.sharedBuffer.getYaw(-16777216) * 2607.5945876176133D);
	                     environment.getSprite((byte) -3).draw(DefinitionList.tileSet, 542033513 * SpriteLookup.extraParam << 3, viewX, viewY, viewWidth, viewHeight, skyPitch, skyYaw, 0, backgroundColor, true, false, 315065261);
	                  } else {
	                     environment.getSprite((byte) 90).draw(DefinitionList.tileSet, 542033513 * SpriteLookup.extraParam << 3, viewX, viewY, viewWidth, viewHeight, -499166573 * CompassMarker.loadCount, 869770707 * ScriptOpcodeHandlers.pendingCount, ClassLoaderUtil.lastGroup * 1142714505, backgroundColor, true, false, 1124520110);
	                  }

	                  DefinitionList.tileSet.endSky();
	               } else
	               {
	                  DefinitionList.tileSet.clear(3, backgroundColor);
	               }

	               DefinitionList.tileSet.setSceneMode(false);
	               RangeDecoder.syncCamera(client.cameraTransform, client.projection, viewWidth, viewHeight, -1884351949);
	               client.world.getEnvironment(-1502672091).update(client.world, 1616874717);
	               // flashState carries the low byte of the frame counter in mode 2, plus or minus
	               // 1 from client.flashOn in mode 3, and 1 in all other modes.
	               int mode = ScriptOps7.sharedState.modeOption.getValue(-632510649);
	               byte flashState;
	               if(2 == mode)
	               {
	                  flashState = (byte)(-2032978979 * client.frameCounter);
	               } else if(3 == mode)
	               {
	                  flashState = (byte)(client.flashOn ? 1 : -1);
	               } else
	               {
	                  flashState = 1;
	               }

	               // The scene is drawn from the shaken camera coordinates when the matrix was
	               // built locally, and from the offset filled by applyCamera otherwise. The plane
	               // passed is the target's plane plus 1, and the tile position is the target's
	               // position shifted right by 9.
	               if(!Base64Codec.isOverridden(-225278296) && 6 != ArrayIterator.typeCount * -1860881523)
	               {
	                  client.world.getScene((byte) 74).draw(client.renderContext, -639218145 * ClientSync.lastStatus, 950408709 * ScaledGrid.lastValue, Priority.instanceCount * -1246131271, client.world.getLevelIndex((byte) -115), client.visibleTiles, client.tileMasks, client.tileLevels, client.horizonX, client.horizonZ, 1 + Placement.defaultTarget.plane, flashState, (int)position.x >> 9, (int)position.z >> 9, ScriptOps7.sharedState.toggleOption.getValue(1598124482) == 0, true, 0, true);
	               } else {
	                  client.world.getScene((byte) 74).draw(client.renderContext, 1992071425 * offset.x, offset.y * -1338437335, 944493519 * offset.z, client.world.getLevelIndex((byte) -63), client.visibleTiles, client.tileMasks, client.tileLevels, client.horizonX, client.horizonZ, 1 + Placement.defaultTarget.plane, flashState, (int)position.x >> 9, (int)position.z >> 9, ScriptOps7.sharedState.toggleOption.getValue(1664729027) == 0, true, 0, true);
	               }

	               client.drawCount += 1652260767;
	               // The extra overlay is drawn only for software rendering while client state is
	               // 9.
	               if(!DefinitionList.tileSet.isAccelerated() && 9 == client.clientState * 175711435)
	               {
	                  SyncTask.drawOverlay(viewX, viewY, viewWidth, viewHeight, -916349451);
	               }
	               ActorPlacement.drawOverheads(viewX, viewY);

	               client.world.getScene((byte) 9).endDraw((byte) 104);
	               // restore the camera moved by the shake
	               ClientSync.lastStatus = 1636412895 * savedX;
	               ScaledGrid.lastValue = savedY * 1124026061;
	               Priority.instanceCount = savedZ * 397871753;
	               CompassMarker.loadCount = savedPitch * 2028903323;
	               ScriptOpcodeHandlers.pendingCount = savedYaw * -1829176741;
	               // Loading ends as soon as the loader has nothing pending; while it continues,
	               // the view is covered and a loading message is drawn over it.
	               if(client.loading && 0 == ZoneState.loader.getPending(834469732))
	               {
	                  client.loading = false;
	               }

	               if(client.loading) {
	                  DefinitionList.tileSet.fillRect(viewX, viewY, viewWidth, viewHeight, -16777216, -58901009);
	                  SpawnTable.drawMessage(TextLookup.lookupTable.lookup(Language.current, (byte) 102), false, DefinitionList.tileSet, Tier.handler, SceneState2.cachedModel, 1515757539);
	               }

	               // Unlike the earlier projection, the centre here is offset by viewX and viewY,
	               // placing it in screen coordinates for drawing after the scene.
	               PacketBuilder.setupProjection(client.projection, false, viewWidth / 2 + viewX, viewHeight / 2 + viewY, client.cameraZoom * 1812199395 << 1, 1812199395 * client.cameraZoom << 1, viewWidth, viewHeight, (byte)0);
	               DefinitionList.tileSet.setProjection(client.projection);
	               MiscUtils.restoreProjection(client.projection, -732872725);
	            }
	        }
	    } catch (RuntimeException e)
	    {
		    throw ErrorWrapper.wrap(e, new StringBuilder().append("st.is(").append(')').toString());
		}
	}


   static final void runIndexedOp(SceneObjectDef obj, ScriptContext2 context, int id) {
	   try
	    {
	        // Pops one int; the script passes a 1-based choice, so a value of 3 becomes index 2.
	        context.intSp -= 1239022665;
	        int index = (context.intStack[717927929 * context.intSp]) - 1;
	        // Only values 1 to 10 are accepted; anything else throws, and the catch below wraps it
	        // like any other failure.
	        if(0 > index || 9 < index)
	        {
	            throw new RuntimeException();
	        } else
	        {
	        	Dimension2.applyOp(obj, index, context, 119938837);
	        }
	    } catch (RuntimeException e)
	    {
	        throw ErrorWrapper.wrap(e, new StringBuilder().append("st.kj(").append(')').toString());
	    }
	}


   static void releaseRenderer(byte value) {
	   
	   try
        {
            // Does nothing when there is no renderer, so a second call after a full release is
            // harmless.
            if(null != DefinitionList.tileSet)
            {
                // World resources and the shared caches are dropped while the tile set still
                // exists, before it is disposed further down.
                client.world.releaseResources(-1202066604);
                PlayerState.reset(-1927735749);
                Particle.clearCache((byte) -21);
                ThreadUtil.clearCache(327588427);
                ArchiveStore.clearCache((byte)9);
                client.world.clear(true, 1828313765);
                ModelCache.clearCache(-1468120608);
                ScriptOps6.clearCache(1066264988);
                AssetKindB.clearCache(false, 1118031666);
                SceneObjectSlot.clearCache(1576983772);
                Variant.clearCache((byte)1);
                ShutdownTask.clearCache((byte)68);

                for(int i = 0; i < client.sceneHooks.length; ++i)
                {
                    if(null != client.sceneHooks[i])
                    {
                        client.sceneHooks[i].routeTarget = null;
                    }
                }

                // Scans all 2048 player slots and clears each player's cached models so none keeps
                // a reference into the renderer being released.
                for(int i = 0; i < 2048; ++i)
                {
                    Player player = client.players[i];
                    if(null != player)
                    {
                        for(int j = 0; j < player.models.length; ++j)
                        {
                            player.models[j] = null;
                        }
                    }
                }

                // NPC models are cleared only for the first actorListSize entries; an entry whose
                // payload is null is skipped.
                for(int i = 0; i < client.actorListSize * -693122579; ++i)
                {
                    MobActor npc = (MobActor)client.actorList[i].payload;
                    if(null != npc)
                    {
                        for(int j = 0; j < npc.models.length; ++j)
                        {
                            npc.models[j] = null;
                        }
                    }
                }

                client.effects.clear();
                // Dispose comes last and the field is nulled right after, so later code sees no
                // renderer and this method's guard stops a repeat.
                DefinitionList.tileSet.dispose(-1372793801);
                DefinitionList.tileSet = null;
            }

        } catch (RuntimeException e)
        {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("st.fg(").append(')').toString());
        }
    }

   static final void setNameFromStack(SceneObjectDef def, ScriptContext group, ScriptContext2 context, int dummy) {
      // Forwards to TextUtil with dummy narrowed to a byte, which keeps only its low 8 bits: 300
      // becomes 44.
      TextUtil.setNameFromStack(def, group, context, (byte) dummy);
   }

   // The active-component op ResourceCache.runScriptOp calls this name; the one (component, context, int)
   // op body no other op calls is runIndexedOp (its popped-id twin is ComponentListener.runRead's Runner.execute).
   static final void dispatchOpcode(SceneObjectDef obj, ScriptContext2 context, int id) {
      runIndexedOp(obj, context, id);
   }

   // ModeType2.resetClientState's name for releaseRenderer (byte dummy, called from nowhere else): the
   // toolkit reset drops the running renderer's resources before LocTemplate.resetClientView builds the new one.
   static void shutdownClient(byte value) { releaseRenderer(value); }
}
