/*
 * Caches EntryTable objects by int id in a NodeCache of size 100, which also serves as the lock
 * for every access. All four lookup methods take the cached table, or create and store a new one,
 * and return it only if loadEntriesGuarded succeeds. The clearing methods call clearAll, purgeSome
 * or expireByTime under the same lock. The static helpers run script operations, push a display
 * setting and size a SceneObjectDef against its parent.
 */
package unnamed;

public abstract class ResourceCache implements ElementFactory {

	/**
	 * This object is both the cache and its monitor, so any new access must synchronize on it to
	 * keep lookup and insertion atomic.
	 */
	final NodeCache sharedLock;
	final ItemList source;

	EntryTable getSprite(int id) {
		synchronized(this.sharedLock) {
			EntryTable table = (EntryTable)this.sharedLock.takeValue(id);
			if(null == table) {
				table = new EntryTable(id);
				this.sharedLock.putOne(table, id);
			}

			// A table that fails to load stays cached and null is returned; a later call with the
			// same id retries on that same table.
			if(!table.loadEntriesGuarded(1468913189)) {
				return null;
			} else {
				return table;
			}
		}
	}

	/**
	 * Follows the same path as getSprite, but wraps failures through ErrorWrapper.
	 */
	EntryTable getSpriteOrNull(int id, byte dummy) {
		try {
			synchronized(this.sharedLock) {
				EntryTable table = (EntryTable)this.sharedLock.takeValue(id);
				if(null == table) {
					table = new EntryTable(id);
					this.sharedLock.putOne(table, id);
				}

				if(!table.loadEntriesGuarded(1468913189)) {
					return null;
				} else {
					return table;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ex.t(" + ')');
		}
	}

	void evictEntry(int dummy) {
		try {
			synchronized(this.sharedLock) {
				this.sharedLock.clearAll(-1613873569);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ex.n(" + ')');
		}
	}

	/**
	 * Passes time to expireByTime; removeKey and deleteEntry do the same without wrapping.
	 */
	void removeEntryWithFlag(int time, int dummy) {
		try {
			synchronized(this.sharedLock) {
				this.sharedLock.expireByTime(time, -1708456419);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ex.p(" + ')');
		}
	}

	void evictAll(int dummy) {
		try {
			synchronized(this.sharedLock) {
				this.sharedLock.purgeSome(619817384);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ex.j(" + ')');
		}
	}

	void clearAll() {
		synchronized(this.sharedLock) {
			this.sharedLock.purgeSome(-1799131228);
		}
	}

	void flushCache() {
		synchronized(this.sharedLock) {
			this.sharedLock.clearAll(-2139929183);
		}
	}

	EntryTable loadSprite(int id) {
		synchronized(this.sharedLock) {
			EntryTable table = (EntryTable)this.sharedLock.takeValue(id);
			if(null == table) {
				table = new EntryTable(id);
				this.sharedLock.putOne(table, id);
			}

			if(!table.loadEntriesGuarded(1468913189)) {
				return null;
			} else {
				return table;
			}
		}
	}

	void clearEntries() {
		synchronized(this.sharedLock) {
			this.sharedLock.purgeSome(2075300441);
		}
	}

	void reset() {
		synchronized(this.sharedLock) {
			this.sharedLock.clearAll(-1550861189);
		}
	}

	void removeKey(int time) {
		synchronized(this.sharedLock) {
			this.sharedLock.expireByTime(time, 227711136);
		}
	}

	void deleteEntry(int time) {
		synchronized(this.sharedLock) {
			this.sharedLock.expireByTime(time, -289881840);
		}
	}

	ResourceCache(ItemList source, FileStore firstStore, FileStore secondStore) {
		try {
			this.sharedLock = new NodeCache(100);
			this.source = source;
			// The providers are installed during construction, before any lookup on this cache can
			// call loadEntriesGuarded.
			EntryTable.installProviders(firstStore, secondStore, 939068291);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ex.<init>(" + ')');
		}
	}

	EntryTable requestSprite(int id) {
		synchronized(this.sharedLock) {
			EntryTable table = (EntryTable)this.sharedLock.takeValue(id);
			if(null == table) {
				table = new EntryTable(id);
				this.sharedLock.putOne(table, id);
			}

			if(!table.loadEntriesGuarded(1468913189)) {
				return null;
			} else {
				return table;
			}
		}
	}

	void clearHard() {
		synchronized(this.sharedLock) {
			this.sharedLock.purgeSome(1860389371);
		}
	}

	static final void runScriptOp(ScriptContext2 context, byte dummy) {
		try {
			// The active flag decides whether secondaryLoader or primaryLoader supplies the entry
			// that is dispatched.
			VarBinder.dispatchOpcode((context.active?context.secondaryLoader:context.primaryLoader).entry, context, 65280);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ex.kf(" + ')');
		}
	}

	static final void pushSystemValue(ScriptContext2 context, int dummy) {
		try {
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.settings.display.read((byte) -70);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ex.apx(" + ')');
		}
	}

	static void updateWidgetBounds(SceneObjectDef widget, int parentWidth, int parentHeight, boolean notify, int dummy) {
		try {
			int oldWidth = widget.computedW * -1352480433;
			int oldHeight = widget.computedH * 1661025435;
			// animCountC (width) and animCountD (height) choose the rule. 0 uses the stored term,
			// 1 uses the parent size minus it, and 2 takes a fraction in 1/16384 steps, so 800 *
			// 8192 >> 14 = 400.
			if(widget.animCountC == 0) {
				widget.computedW = 1856903427 * widget.animCountA;
			} else if(widget.animCountC == 1) {
				widget.computedW = 2016587183 * (parentWidth - widget.animCountA * 2038633197);
			} else if(widget.animCountC == 2) {
				widget.computedW = 2016587183 * (widget.animCountA * 2038633197 * parentWidth >> 14);
			}

			if(widget.animCountD == 0) {
				widget.computedH = widget.animCountB * -1036214629;
			} else if(1 == widget.animCountD) {
				widget.computedH = (parentHeight - 1601919961 * widget.animCountB) * -1222227565;
			} else if(2 == widget.animCountD) {
				widget.computedH = (widget.animCountB * 1601919961 * parentHeight >> 14) * -1222227565;
			}

			// Mode 4 derives one side from the other using the sizeBase to depthBase ratio. Width
			// is computed first, so when both sides are mode 4 it uses the earlier height. A zero
			// divisor throws ArithmeticException, which is wrapped.
			if(widget.animCountC == 4) {
				widget.computedW = 2016587183 * (widget.sizeBase * 654476447 * (widget.computedH * 1661025435) / (1196092957 * widget.depthBase));
			}

			if(widget.animCountD == 4) {
				widget.computedH = (widget.depthBase * 1196092957 * (widget.computedW * -1352480433) / (widget.sizeBase * 654476447)) * -1222227565;
			}

			// In debug mode, flagged or type-0 widgets get fixed fallback sizes when both sides
			// are under 5, or when either side is not positive.
			if(client.debugMode && (-450987711 * client.getWidgetFlags(widget).packedFlags != 0 || -319431967 * widget.type == 0)) {
				if(1661025435 * widget.computedH < 5 && widget.computedW * -1352480433 < 5) {
					widget.computedH = -1816170529;
					widget.computedW = 1493001323;
				} else {
					if(widget.computedH * 1661025435 <= 0) {
						widget.computedH = -1816170529;
					}

					if(widget.computedW * -1352480433 <= 0) {
						widget.computedW = 1493001323;
					}
				}
			}

			// The widget whose ambientSize matches focusedId becomes client.viewportWidget.
			if(SceneObjectDef.focusedId * -1948898659 == -1257480855 * widget.ambientSize) {
				client.viewportWidget = widget;
			}

			// A resize record is queued only when notify is set, pendingData exists and a side
			// differs from its value captured on entry.
			if(notify && widget.pendingData != null && (widget.computedW * -1352480433 != oldWidth || oldHeight != widget.computedH * 1661025435)) {
				CacheFileRecord record = new CacheFileRecord();
				record.primaryNode = widget;
				record.data = widget.pendingData;
				client.updateQueue.push(record, (byte) 86);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ex.kg(" + ')');
		}
	}
	// GameLoop.processGameTick's save of the script-variable store once it changed and 60000 passed
	// since its last save: ComponentType.openSettings (writes preferences file "2" through ChangeTracker.apply,
	// which stamps lastSyncTime and clears refreshed).
	static void refresh(short dummy) { ComponentType.openSettings((byte) dummy); }
}
