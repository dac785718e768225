package unnamed;

import java.util.ArrayList;

// The per-frame placement of the actors (the local player, the listed players and npcs) into the scene, the step
// ScriptHandlers.resetClientState (pd.ir) runs through client.processSlot .. finishSlots for slots 0 to 3; nothing holds
// it. Inference from what exists: the frame's PooledNodes (actor, slot, level, index) are released to the pool before the
// slots run, so the slots fill client.pooledNodes again; the scene (ObjectCache) draws what stands in its tiles' object
// lists, and nothing places players or npcs there (only projectiles, AudioMixer.updateLocations); AbstractActor.onHit
// (afb.cx: the tile bounds around the actor, from its footprint) has no caller. A slot is a scene plane (0 to 3, the
// planes placeObject indexes by renderLevel). An actor placed in one frame is taken off its tiles again before the next
// placement of that plane, by the bounds it was placed with (placeObject never takes one off).
final class ActorPlacement {

	/** The actors placed on each plane and the tile bounds they were placed with (the same order). */
	static final ArrayList[] placed = new ArrayList[] { new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList() };
	static final ArrayList[] placedBounds = new ArrayList[] { new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList() };
	/** The scene the records were placed in; a rebuilt scene holds none of them. */
	static ObjectCache placedScene;

	/** The scene of the loaded world (none before a world is loaded). */
	static ObjectCache scene() {
		return client.world == null ? null : client.world.getScene((byte) 57);
	}

	/** The actors to place this frame: the local player, the listed players, the listed npcs (each once). */
	static ArrayList listActors() {
		ArrayList actors = new ArrayList();
		java.util.IdentityHashMap seen = new java.util.IdentityHashMap();
		if (Placement.defaultTarget != null) {
			seen.put(Placement.defaultTarget, Placement.defaultTarget);
			actors.add(Placement.defaultTarget);
		}
		int playerCount = 1087758653 * PlayerSync.localCount;
		for (int i = 0; i < playerCount && PlayerSync.localIndices != null; ++i) {
			Player player = client.players[PlayerSync.localIndices[i]];
			if (player != null && seen.put(player, player) == null) {
				actors.add(player);
			}
		}
		int npcCount = client.pendingCount * -2065344127;
		for (int i = 0; i < npcCount && client.pendingIndices != null; ++i) {
			PayloadHolder holder = (PayloadHolder) client.npcTable.lookup(client.pendingIndices[i]);
			if (holder != null && holder.payload instanceof AbstractActor && seen.put(holder.payload, holder.payload) == null) {
				actors.add(holder.payload);
			}
		}
		return actors;
	}

	/** Takes the actors placed on plane off the tiles they were placed on. */
	static void takeOff(int plane) {
		try {
			ObjectCache scene = scene();
			ArrayList actors = placed[plane];
			ArrayList bounds = placedBounds[plane];
			if (scene == placedScene && scene != null && plane < scene.tiles.length) {
				SceneTile[][] tiles = scene.tiles[plane];
				for (int i = 0; i < actors.size(); ++i) {
					WalkableEntity actor = (WalkableEntity) actors.get(i);
					int[] box = (int[]) bounds.get(i);
					for (int x = box[0]; x <= box[1]; ++x) {
						for (int y = box[2]; y <= box[3]; ++y) {
							ObjectCache.unlink(tiles[x][y], null, actor);
						}
					}
				}
			}
			actors.clear();
			bounds.clear();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorPlacement.takeOff(" + ')');
		}
	}

	/** Recomputes the tile bounds of every actor to place (AbstractActor.onHit). */
	static void updateBounds() {
		try {
			ArrayList actors = listActors();
			for (int i = 0; i < actors.size(); ++i) {
				((WalkableEntity) actors.get(i)).onHit(0);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorPlacement.updateBounds(" + ')');
		}
	}

	/**
	 * Takes off plane's placements of the last frame, then places each actor standing on plane (its renderLevel) in the
	 * scene with fresh tile bounds, and records it as a PooledNode in client.pooledNodes (slot and level: the plane;
	 * index: its place in the frame's list).
	 */
	static void place(int plane) {
		try {
			takeOff(plane);
			ObjectCache scene = scene();
			if (scene == null || plane >= scene.tiles.length) {
				return;
			}
			placedScene = scene;
			ArrayList actors = listActors();
			for (int i = 0; i < actors.size(); ++i) {
				AbstractActor actor = (AbstractActor) actors.get(i);
				if (actor.renderLevel != plane) {
					continue;
				}
				actor.onHit(0);
				if (scene.placeEntity(actor, true, 1567478138)) {
					placed[plane].add(actor);
					placedBounds[plane].add(new int[] { actor.minX, actor.maxX, actor.minY, actor.maxY });
					PooledNode node = CameraBuffer.acquirePooled(0);
					node.actor = actor;
					node.slot = plane;
					node.level = plane;
					node.index = i;
					client.pooledNodes.insertAfter(node, (byte) 41);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorPlacement.place(" + ')');
		}
	}

	/**
	 * Draws the actors' overhead text and hit marks over the drawn scene, as VarBinder's scene draw runs it after the
	 * scene, at the points SceneProjector gives in the view whose corner is (viewX, viewY): the text (getHint, null once its timer ran out) centred above the
	 * actor's overlay height in its colour (opaque, black-shadowed); each hit mark slot that lives (from the cycle its
	 * delay ends, its expiry less its type's duration, up to its expiry, which queueSequence keeps in priorities) as its
	 * type's sprite centred at half that height with its value (lifeTimes) in the type's text on it (baseline 4 below the
	 * centre), in the type's text colour; a double mark's second type and value (flags2, sequenceIds) stand beside the
	 * first, the pair centred there. An actor's live marks stand one above the other, 20 apart, and a pair's two 20 apart
	 * side by side (a spacing this program chooses). Its health bars (drawHealthBars) stand above the text's point.
	 */
	static void drawOverheads(int viewX, int viewY) {
		try {
			ArrayList actors = listActors();
			for (int i = 0; i < actors.size(); ++i) {
				AbstractActor actor = (AbstractActor) actors.get(i);
				Coordinates position = actor.getTransform().position;
				int height = actor.getHeight(0);
				HintText hint = actor.getHint();
				SceneProjector.projectToScreen(actor.plane, (int) position.x, (int) position.z, 0, height, false, false, 0);
				if (hint != null && client.markerScreenPos[0] > -1) {
					Tier.handler.drawCentered(hint.text, viewX + client.markerScreenPos[0], viewY + client.markerScreenPos[1], -16777216 | hint.color * -531852455, -16777216, (byte) 0);
				}
				if (client.markerScreenPos[0] > -1) {
					drawHealthBars(actor, viewX + client.markerScreenPos[0], viewY + client.markerScreenPos[1] - 10);
				}
				SceneProjector.projectToScreen(actor.plane, (int) position.x, (int) position.z, 0, height / 2, false, false, 0);
				for (int slot = 0, row = 0; slot < actor.priorities.length && client.markerScreenPos[0] > -1; ++slot) {
					if (actor.animations[slot] < 0 || client.cycle >= actor.priorities[slot]) {
						continue;
					}
					ObjectDefinition4 type = (ObjectDefinition4) Resources.barDefinitions.get(actor.animations[slot], 0);
					if (client.cycle < actor.priorities[slot] - type.duration * -601153071) {
						continue;
					}
					int centreX = viewX + client.markerScreenPos[0];
					int centreY = viewY + client.markerScreenPos[1] - 20 * row++;
					if (actor.flags2[slot] < 0) {
						drawHitMark(type, actor.lifeTimes[slot], centreX, centreY);
					} else {
						drawHitMark(type, actor.lifeTimes[slot], centreX - 10, centreY);
						drawHitMark((ObjectDefinition4) Resources.barDefinitions.get(actor.flags2[slot], 0), actor.sequenceIds[slot], centreX + 10, centreY);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorPlacement.drawOverheads(" + ')');
		}
	}

	/** One hit mark value: the type's sprite centred at (centreX, centreY), the value in the type's text on it. */
	static void drawHitMark(ObjectDefinition4 type, int value, int centreX, int centreY) {
		try {
			Sprite sprite = type.getHead(DefinitionList.tileSet);
			if (sprite != null) {
				sprite.drawAt(centreX - sprite.getWidth() / 2, centreY - sprite.getHeight() / 2);
			}
			Tier.handler.drawCentered(type.formatText(value, 0), centreX, centreY + 4, -16777216 | type.animationId * 1150272955, -16777216, (byte) 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorPlacement.drawHitMark(" + ')');
		}
	}

	/**
	 * The actor's live health bars (AbstractActor.hitSplats, the second list of the update blocks' mask 0x20: a
	 * DefinitionDecoder2 type each, whose entries hold the start cycle, the duration, the health and the next health, out
	 * of 255, a byte's range), centred on x, the first with its bottom at y, each next one above the last. A bar lives from
	 * its start to its duration and the type's linger past it (ObjectListManager.findActive). Its health moves from health
	 * to next health over the duration; the sprite the type's opcode 8 names is drawn whole, the one its opcode 7 names
	 * over it, cut at that part of its width. Which sprite is the filled one is a choice of this program.
	 */
	static void drawHealthBars(AbstractActor actor, int x, int y) {
		try {
			Renderer renderer = DefinitionList.tileSet;
			int[] clip = new int[4];
			for (ObjectListManager bar = (ObjectListManager) actor.hitSplats.takeFirst(0); bar != null; bar = (ObjectListManager) actor.hitSplats.previousChecked(0)) {
				ObjectListEntry entry = bar.findActive(client.cycle, (byte) 0);
				if (entry == null) {
					continue;
				}
				int start = entry.z * -727626085;
				int duration = entry.height * 416530587;
				int health = entry.y * -815728913;
				int next = entry.x * -596696737;
				if (client.cycle - start < duration) {
					health += (next - health) * (client.cycle - start) / duration;
				} else {
					health = next;
				}
				DefinitionDecoder2 type = bar.context;
				Sprite full = type.getEntry(renderer, type.localX * 1393464203, 0);
				Sprite empty = type.getRecord(renderer, -134570477 * type.localY);
				Sprite shape = full != null ? full : empty;
				if (shape == null) {
					continue;
				}
				int left = x - shape.getWidth() / 2;
				y -= shape.getHeight();
				if (empty != null) {
					empty.drawAt(left, y);
				}
				if (full != null) {
					renderer.saveClip(clip);
					renderer.setClip(Math.max(clip[0], left), Math.max(clip[1], y), Math.min(clip[2], left + full.getWidth() * health / 255), Math.min(clip[3], y + full.getHeight()));
					full.drawAt(left, y);
					renderer.setClip(clip[0], clip[1], clip[2], clip[3]);
				}
				y -= 2;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorPlacement.drawHealthBars(" + ')');
		}
	}

	/** The scene was rebuilt since the actors were placed: its tiles are gone with it, so the records are dropped. */
	static void dropStale() {
		try {
			ObjectCache scene = scene();
			if (placedScene != null && scene != placedScene) {
				for (int plane = 0; plane < placed.length; ++plane) {
					placed[plane].clear();
					placedBounds[plane].clear();
				}
				placedScene = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorPlacement.dropStale(" + ')');
		}
	}
}
