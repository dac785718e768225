/*
 * Mirrors Alignment with three shared instances that turn an item size n into an offset of 0, the
 * span minus n, or half of that. Here the span is the larger of m and the scaled
 * Config3.canvasHeight. Four identically computed offset methods and three delegating names share
 * that rule. The class also hosts static routines: priority insertion into MenuActions.linkedList,
 * script-stack handlers, a view-mode code, choice of an entity value by animation, and the
 * per-tick drag update that clamps a dragged component, detects drag start and posts
 * CacheFileRecord events.
 */
package unnamed;

public class Placement2 {

	static final Placement2 zeroOffset;

	static final Placement2 halfOffset;

	static final Placement2 endOffset;

	static {
		zeroOffset = new Placement2();
		halfOffset = new Placement2();
		endOffset = new Placement2();
	}

	Placement2() {
	}

	public static Placement2[] allPlacements() {
		// Each call builds a new array, so a caller may change it without affecting the order
		// other callers see.
		return new Placement2[]{zeroOffset, halfOffset, endOffset};
	}

	public static Placement2[] allPlacementsCopy() {
		return new Placement2[]{zeroOffset, halfOffset, endOffset};
	}

	public static Placement2[] allPlacementsAlt() {
		return new Placement2[]{zeroOffset, halfOffset, endOffset};
	}

	public int computeOffset(int n, int m) {
		// Worked example: with a scaled canvas height of 503 and m = 400, the span is 503. For n =
		// 103, endOffset gives 400 and halfOffset gives 200.
		int length = Config3.canvasHeight * -2142152407 > m ? -2142152407 * Config3.canvasHeight : m;

		if (zeroOffset == this) {
			return 0;
		} else if (endOffset == this) {
			return length - n;
		} else if (this == halfOffset) {
			return (length - n) / 2;
		} else {
			return 0;
		}
	}

	public int computeOffsetChecked(int n, int m, int dummy) {
		try {
			int length = Config3.canvasHeight * -2142152407 > m ? -2142152407 * Config3.canvasHeight : m;

			if (zeroOffset == this) {
				return 0;
			} else if (endOffset == this) {
				return length - n;
			} else if (this == halfOffset) {
				return (length - n) / 2;
			} else {
				return 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mf.n(" + ')');
		}
	}

	public int measureOffset(int n, int m) {
		int length = Config3.canvasHeight * -2142152407 > m ? -2142152407 * Config3.canvasHeight : m;

		if (zeroOffset == this) {
			return 0;
		} else if (endOffset == this) {
			return length - n;
		} else if (this == halfOffset) {
			return (length - n) / 2;
		} else {
			return 0;
		}
	}

	public int clampedOffset(int n, int m) {
		int length = Config3.canvasHeight * -2142152407 > m ? -2142152407 * Config3.canvasHeight : m;

		if (zeroOffset == this) {
			return 0;
		} else if (endOffset == this) {
			return length - n;
		} else if (this == halfOffset) {
			return (length - n) / 2;
		} else {
			return 0;
		}
	}

	/**
	 * Links queue before the first list node it has priority over (MenuActions.hasPriority on the
	 * head opcodes), or at the tail when there is none. The queue is unlinked before it is linked anywhere.
	 */
	static void enqueueNode(MessageQueue queue, byte dummy) {
		try {
			boolean inserted = false;
			queue.unlink((byte) -56);

			for (MessageQueue node = (MessageQueue) MenuActions.linkedList.getFirst(-1550587110); null != node; node = (MessageQueue) MenuActions.linkedList.nextCursorNode(-391305717)) {
				if (MenuActions.hasPriority(queue.headKeyOf(-774962903), node.headKeyOf(-1037165824), (byte) 58)) {
					// The queue and the matching node go to Category2.linkAfter, and the immediate
					// break keeps the queue from being linked a second time.
					Category2.linkAfter(queue, node, (short) 99278520);
					inserted = true;
					break;
				}
			}

			if (!inserted) {
				MenuActions.linkedList.insertAtTail(queue, -76663264);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mf.i(" + ')');
		}
	}

	static void pushResult(ScriptContext2 state, int dummy) {
		try {
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = Counter2.nextValue(373903307);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mf.t(" + ')');
		}
	}

	static final void copyStackValue(ScriptContext2 state, byte dummy) {
		try {
			int index = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// index must lie within state.input.entries. One popped int is traded for one pushed
			// string.
			state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = state.input.entries[index].name;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mf.abl(" + ')');
		}
	}

	public static int viewMode(int dummy) {
		try {
			// Code 3 needs both the enabled flag and a main frame; otherwise alternateLayout
			// chooses 2 over 1.
			if (ResourceLoader.enabled && MessageRouter.mainFrame != null) {
				return 3;
			} else {
				return client.alternateLayout ? 2 : 1;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mf.fh(" + ')');
		}
	}

	static int selectItemIndex(Player entity, int dummy) {
		try {
			// maxHealth is the result when an active animation matches none of the eight
			// definition ids checked below.
			int health = entity.maxHealth * 1707492535;

			IntObjectSorter def = entity.getDefinition(-664864054);
			int wearFlags = entity.animationSet.getSequenceId(-772845955);

			// No sequence (-1) or a stalled animation set selects health.
			if (wearFlags != -1 && !entity.animationSet.stalled) {
				// A match with textureTo, widthScale, depthScale or heightScale selects stamina.
				// Failing those, a match with colorTo, recolorFrom, textureFrom or recolorTo
				// selects energy2. Example: a sequence equal only to recolorFrom returns the
				// scaled energy2.
				if (def.textureTo * 630040273 != wearFlags && wearFlags != def.widthScale * -1724508225 && def.depthScale * 384769079 != wearFlags && wearFlags != def.heightScale * 888920185) {
					if (def.colorTo * 1022705985 == wearFlags || wearFlags == def.recolorFrom * -1467373345 || 299271595 * def.textureFrom == wearFlags || wearFlags == def.recolorTo * -137509863) {
						health = -50209973 * entity.energy2;
					}
				} else {
					health = 303614391 * entity.stamina;
				}
			} else {
				health = -1616325767 * entity.health;
			}

			return health;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mf.m(" + ')');
		}
	}

	static final void updateDrag(int dummy) {
		try {
			// Each call refreshes the selected component and advances instanceCount by one scaled
			// step, which the checks below treat as a tick count.
			TextLookup.refresh(client.selectedActor, 1435904523);
			ObjectDefinition.instanceCount += 10694151;

			if (!client.canDrag || !client.dragActive) {
				// When dragging is impossible or inactive, the selection and target are dropped
				// once the scaled count exceeds 1.
				if (-1758535753 * ObjectDefinition.instanceCount > 1) {
					client.selectedActor = null;
					client.pendingTarget = null;
				}
			} else {
				int mouseX = NodeTable.Constants.mouseX(1299182684);
				int mouseY = NodeTable.Constants.mouseY((byte) -32);
				int dx = mouseX - client.activeX * -62197331;
				int dy = mouseY - -525017675 * client.activeY;

				// Keep the dragged component inside the drag area
				if (dx < -208716081 * client.minX) {
					dx = -208716081 * client.minX;
				}

				// The upper clamp runs after the lower one, so a component wider than maxX ends up
				// left of minX. For example, with minX 10, maxX 100 and width 120, dx becomes -10.
				if (dx + client.selectedActor.computedW * -1352480433 > -208716081 * client.minX + 506740607 * client.maxX) {
					dx = -208716081 * client.minX + 506740607 * client.maxX - -1352480433 * client.selectedActor.computedW;
				}

				if (dy < -255571367 * client.minY) {
					dy = client.minY * -255571367;
				}

				if (dy + client.selectedActor.computedH * 1661025435 > -1525398647 * client.maxY + -255571367 * client.minY) {
					dy = client.minY * -255571367 + client.maxY * -1525398647 - 1661025435 * client.selectedActor.computedH;
				}

				int dragX;
				int dragY;

				// A drop on the shared root state keeps the clamped coordinates. Any other target
				// gets coordinates relative to the area minimum plus its scroll; for example, dx
				// 50, minX 10 and scrollX 30 give dragX 70.
				if (ScaledGrid.sharedState == client.pendingTarget) {
					dragX = dx;
					dragY = dy;
				} else {
					dragX = dx - client.minX * -208716081 + client.pendingTarget.scrollX * -1014124179;
					dragY = 1665217863 * client.pendingTarget.scrollY + (dy - -255571367 * client.minY);
				}

				// The release path handles either a finished drag or a plain click, then clears
				// the selection and target in both cases.
				if (!NodeTable.Constants.isPressed(1617133131)) {
					if (client.dragTriggered) {
						ParamTable.clearPending(-1187426900);

						if (null != client.selectedActor.dragHandler) {
							CacheFileRecord update = new CacheFileRecord();
							update.primaryNode = client.selectedActor;
							update.position = dragX * -391683557;
							update.flags = dragY * 388878445;
							SceneObjectDef widget = client.resolveDef(client.selectedActor);
							SceneObjectDef hoverNode = client.hoverNode;

							boolean related = false;

							// Walk up from the hovered node looking for the dragged widget's group
							while (hoverNode != null && -1 != -1027873541 * hoverNode.parentId && null != widget) {
								if (306930455 * hoverNode.uid == 306930455 * widget.uid) {
									related = true;
									break;
								}

								// Each parent is found from the group in the upper 16 bits of the
								// node's uid and the child index in the low 16 bits of parentId.
								hoverNode = ModelRef.contexts[hoverNode.uid * 306930455 >> 16].defs[hoverNode.parentId * -1027873541 & 0xFFFF];
							}

							// An unrelated hover node redirects the drop to the shared root. A
							// related node, a missing widget, or a walk that ran off the chain
							// keeps client.hoverNode.
							if (hoverNode != null && null != widget && ScaledGrid.sharedState != widget && related == false) {
								update.secondaryNode = ScaledGrid.sharedState;
							} else {
								update.secondaryNode = client.hoverNode;
							}

							update.data = client.selectedActor.dragHandler;
							EventQueue2.flushStream(update, (short) 11594);
						}

						// This update is sent apart from the drop event, so it happens even when
						// the component has no drag handler.
						if (client.hoverNode != null && client.resolveDef(client.selectedActor) != null) {
							ThreadUtil.sendPositionUpdate(client.selectedActor, client.hoverNode, -520794877);
						}
					} else if (-1046544163 * client.primaryVarpValue != 1 && !LocTemplate.isSceneReady(717927929) || -1024340783 * MenuActions.entryCount <= 2) {
						if (CameraController3.hasPendingFrames((byte) 98)) {
							WorldSelectWidget.clearPendingAction(-483492961 * client.mouseX + client.activeX * -62197331, -1428876217 * client.anchorY + client.activeY * -525017675, (byte) -37);
						}
					} else {
						WorldSelectWidget.clearPendingAction(client.activeX * -62197331 + -483492961 * client.mouseX, -1428876217 * client.anchorY + client.activeY * -525017675, (byte) -74);
					}

					client.selectedActor = null;
					client.pendingTarget = null;
				} else {
					// While the button is held, a drag starts only after the scaled tick count
					// passes extraByteB and the offset from the press point exceeds extraByteA on
					// either axis. For example, with a threshold of 5, offX 6 triggers it but offX
					// -5 does not.
					if (-1758535753 * ObjectDefinition.instanceCount > client.selectedActor.extraByteB * 1823380081) {
						int offX = dx - client.mouseX * -483492961;
						int offY = dy - -1428876217 * client.anchorY;

						if (offX > client.selectedActor.extraByteA * 325431661 || offX < -(325431661 * client.selectedActor.extraByteA) || offY > client.selectedActor.extraByteA * 325431661 || offY < -(325431661 * client.selectedActor.extraByteA)) {
							client.dragTriggered = true;
						}
					}

					// Once a drag is triggered, each held tick posts a CacheFileRecord carrying
					// clickHandler and the current drag coordinates.
					if (client.selectedActor.clickHandler != null && client.dragTriggered) {
						CacheFileRecord update = new CacheFileRecord();
						update.primaryNode = client.selectedActor;
						update.position = -391683557 * dragX;
						update.flags = dragY * 388878445;
						update.data = client.selectedActor.clickHandler;
						EventQueue2.flushStream(update, (short) 3653);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mf.lz(" + ')');
		}
	}

	static final void readStringArg(SceneObjectDef widget, ScriptContext context, ScriptContext2 state, int dummy) {
		try {
			String text = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];

			// When readIntArray returns an array, the last character of the text is dropped before
			// popArgs reads the remaining arguments; hooksSet is raised afterwards.
			if (PlayerState.readIntArray(text, state, (short) 520) != null) {
				text = text.substring(0, text.length() - 1);
			}

			widget.resultText = WidgetEffect.popArgs(text, state, (byte) -48);
			widget.hooksSet = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "mf.lz(" + ')');
		}
	}

	/** The name RenderPanel calls; the same offset as computeOffsetChecked (trace letter n). */
	public int computePosition(int n, int m, int dummy) {
		return this.computeOffsetChecked(n, m, dummy);
	}

	// The names the loading-screen stages (WidgetBase, CompassMarker's twins) use for computeOffsetChecked.
	public int align(int n, int m, int dummy) { return computeOffsetChecked(n, m, dummy); }
	public int getOffset(int n, int m, int dummy) { return computeOffsetChecked(n, m, dummy); }
}
