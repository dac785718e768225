package unnamed;

/**
 * A spot animation: the model drawn on an actor's effect slot and the sequence it plays there.
 * Read from the cache as opcodes until 0: 1 the model id (unsigned short), 2 the sequence id
 * (unsigned short, 65535 for none), 3 replayable, 4 resetsOnMove. This layout is a choice of this
 * program: the plainest one that the fields the callers read fit. Loaded through ProgressCounter
 * into CacheKey.sharedTable.
 */
public class EffectDefinition implements Codec {
	final int id;
	final ProgressCounter loader;
	int modelId = -1;
	// The sequence it plays, stored as id * 475107865; read back through 916695593.
	public int sequenceId = -475107865;
	// A repeated request leaves it running or restarts it, by its sequence's restart mode.
	public boolean replayable;
	// Stopped when its actor starts to move and the sequence allows interruption.
	public boolean resetsOnMove;

	EffectDefinition(int id, ProgressCounter loader) {
		this.id = id;
		this.loader = loader;
	}

	@Override
	public void decode(PacketBuffer buffer, byte dummy) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte((byte) -1);
				if (opcode == 0) {
					return;
				}
				if (opcode == 1) {
					this.modelId = buffer.readUnsignedShort(-1);
				} else if (opcode == 2) {
					int sequence = buffer.readUnsignedShort(-1);
					this.sequenceId = (sequence == 65535 ? -1 : sequence) * 475107865;
				} else if (opcode == 3) {
					this.replayable = true;
				} else if (opcode == 4) {
					this.resetsOnMove = true;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "EffectDefinition.decode(" + ')');
		}
	}

	@Override
	public void init(int dummy) {
	}

	/**
	 * Whether its model's data is in the model store (no model counts as loaded).
	 */
	public boolean isLoaded(byte dummy) {
		try {
			return this.modelId == -1 || this.loader.owner.isFileReady(this.modelId, 0, -1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "EffectDefinition.isLoaded(" + ')');
		}
	}

	/** isLoaded under CanvasWidget's name (its model-ready test, with the sequence's models). */
	public boolean check(byte dummy) {
		return this.isLoaded(dummy);
	}

	/**
	 * Its model's mesh from the loader's model store, upgraded to the current layout; null while
	 * the data is not there or when it has no model.
	 */
	MeshData getMesh() {
		if (this.modelId == -1) {
			return null;
		}
		MeshData mesh = MeshData.load(this.loader.owner, this.modelId, 0);
		if (mesh != null && mesh.version < 13) {
			mesh.upgrade(2);
		}
		return mesh;
	}

	/**
	 * The model drawn on an actor's effect slot, posed with the frame its sequence is on in the
	 * slot's player (animation), as the appearance cache poses a player's model (MessageSender2).
	 */
	public RenderModel getModel(Renderer renderer, int flags, ActionHandler3 animation, byte slot, byte dummy) {
		try {
			MeshData mesh = this.getMesh();
			return mesh == null ? null : posed(renderer.createModel(mesh, flags, 0, 64, 768), animation);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "EffectDefinition.getModel(" + ')');
		}
	}

	/**
	 * The model turned by angle about the vertical axis and then laid on the ground the actor
	 * stands on (AbstractActor.computeFaceAngles): tilted by the front-to-back slope about x and the
	 * side-to-side slope about z, and moved by the ground's depth below the actor.
	 */
	public RenderModel getTiltedModel(Renderer renderer, int flags, int angle, int frontSlope, int sideSlope, int depth, ActionHandler3 animation, byte slot, byte dummy) {
		try {
			MeshData mesh = this.getMesh();
			if (mesh == null) {
				return null;
			}
			if (angle != 0) {
				mesh.rotate(0, angle, 0);
			}
			if (frontSlope != 0 || sideSlope != 0) {
				mesh.rotate(frontSlope, 0, sideSlope);
			}
			if (depth != 0) {
				mesh.translate(0, depth, 0);
			}
			return posed(renderer.createModel(mesh, flags, 0, 64, 768), animation);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "EffectDefinition.getTiltedModel(" + ')');
		}
	}

	/** model posed with animation's current frame (ActionHandler3.apply), when a player is given. */
	static RenderModel posed(RenderModel model, ActionHandler3 animation) {
		if (model != null && animation != null) {
			animation.apply(model, 0, -1);
		}
		return model;
	}

	/**
	 * The model of a spot animation placed in the scene (AnimatedActor): turned by angle about the
	 * vertical axis; its position over the ground grids is the entity's.
	 */
	public RenderModel getModel(Renderer renderer, int flags, int angle, ScaledGrid grid, ScaledGrid upperGrid, int x, int y, int z, ActionHandler3 animation, byte slot, int dummy) {
		return this.getTiltedModel(renderer, flags, angle, 0, 0, 0, animation, slot, (byte) 0);
	}
}
