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
			PayloadHolder holder = (PayloadHolder) client.npcTable.removeByKey(client.pendingIndices[i]);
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
	 * scene, at the canvas points SceneProjector gives: the text (getHint, null once its timer ran out) centred above the
	 * actor's overlay height in its colour (opaque, black-shadowed); each hit mark slot that lives (from the cycle its
	 * delay ends, its expiry less its type's duration, up to its expiry, which queueSequence keeps in priorities) as its
	 * type's sprite centred at half that height with its value (lifeTimes) in the type's text on it (baseline 4 below the
	 * centre), in the type's text colour. An actor's live marks stand one above the other, 20 apart (a spacing this
	 * program chooses).
	 */
	static void drawOverheads() {
		try {
			ArrayList actors = listActors();
			for (int i = 0; i < actors.size(); ++i) {
				AbstractActor actor = (AbstractActor) actors.get(i);
				Coordinates position = actor.getTransform().position;
				int height = actor.getHeight(0);
				HintText hint = actor.getHint();
				SceneProjector.projectToScreen(actor.plane, (int) position.x, (int) position.z, 0, height, false, false, 0);
				if (hint != null && client.markerScreenPos[0] > -1) {
					Tier.handler.drawCentered(hint.text, client.markerScreenPos[0], client.markerScreenPos[1], -16777216 | hint.color * -531852455, -16777216, (byte) 0);
				}
				SceneProjector.projectToScreen(actor.plane, (int) position.x, (int) position.z, 0, height / 2, false, false, 0);
				for (int slot = 0, row = 0; slot < actor.priorities.length && client.markerScreenPos[0] > -1; ++slot) {
					if (actor.animations[slot] < 0 || client.cycle >= actor.priorities[slot]) {
						continue;
					}
					ObjectDefinition4 type = (ObjectDefinition4) Resources.barDefinitions.get(actor.animations[slot], 0);
					if (client.cycle < actor.priorities[slot] - type.groupId * -601153071) {
						continue;
					}
					int centreX = client.markerScreenPos[0];
					int centreY = client.markerScreenPos[1] - 20 * row++;
					Sprite sprite = type.getHead(DefinitionList.tileSet);
					if (sprite != null) {
						sprite.drawAt(centreX - sprite.getWidth() / 2, centreY - sprite.getHeight() / 2);
					}
					Tier.handler.drawCentered(type.formatText(actor.lifeTimes[slot], 0), centreX, centreY + 4, -16777216 | type.animationId * 1150272955, -16777216, (byte) 0);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorPlacement.drawOverheads(" + ')');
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
