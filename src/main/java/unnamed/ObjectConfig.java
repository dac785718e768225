/*
 * Holds one decoded definition record and checks whether the current variable state satisfies it.
 * A decode loop reads opcode-tagged fields from a PacketBuffer until opcode 0. It fills parallel
 * arrays of variable ids and bounds, child ids, stat pairs and a key/value param table, and init
 * or applyDefaults then copies name into an absent displayName. The check methods read live values
 * through the CacheTable, cast to ResourceProvider or VarpSource, and compare them against those
 * arrays; child ids are resolved through the ItemList given at construction. Static routines
 * handle a bit-packed player update over PlayerSync state, a load-once group cache, and a loader
 * choice for a script context.
 */
package unnamed;

/**
 * Instances are built by the package-private constructor with their ItemList and then filled by
 * decoding. Every check method reads state only through its CacheTable argument, so one instance
 * can be tested against different tables.
 */
public class ObjectConfig implements Codec {
   public String name;
   public String displayName;

   /**
    * Key/value table filled only by opcode 249. It stays null when that opcode never appears, and
    * every param getter then returns its default. Keys are 24-bit values; values are IntValue or
    * PayloadHolder nodes.
    */
   NodeTable params;

   /**
    * Used to resolve childIds into sibling ObjectConfig entries and passed to
    * StereoPanner.sumMatchingWeights; set once in the constructor.
    */
   ItemList loader;

   /**
    * Unsigned shorts read by opcode 13; each is looked up in loader, and that entry must pass its
    * own meetsAnyVarpMinAlt.
    */
   public int[] childIds;

   /**
    * Rows of [id, minimum], both unsigned bytes from opcode 14. A row passes when
    * VarpSource.getVarpValue(id) is at least the minimum.
    */
   public int[][] statRequirements;

   /**
    * Filled by opcode 10 with one int per entry.
    */
   int[] extraIds;

   public int width = 0;

   public int height = 0;

   /**
    * Set by opcode 9 from an unsigned byte times a constant. sumWeights adds it, times a second
    * constant, for each entry passing meetsAnyVarpMinAlt.
    */
   public int elevation;

   /**
    * varpIds, minValues, maxValues and varpNames are parallel arrays allocated together by opcode
    * 18 with one count, so an index valid for varpIds is valid for the other three. A value passes
    * when min <= value <= max.
    */
   public int[] varpIds;

   int[] minValues;

   int[] maxValues;
   
   public String[] varpNames;

   /**
    * Parallel to varbitMinValues, varbitMaxValues and varbitNames, all allocated together by
    * opcode 19 and checked with the same inclusive range rule as the varp arrays.
    */
   public int[] varbitIds;

   int[] varbitMinValues;

   int[] varbitMaxValues;
   
   public String[] varbitNames;

   /**
    * Rows of [id, first minimum, second minimum] from opcode 4. Methods comparing against column 1
    * (meetsAnyVarpMin, meetsAnyCondition, meetsAnyMinCondition, meetsAnyMinConditionAlt) and those
    * using column 2 (meetsAnyVarpMinAlt, meetsAnyMaxCondition) can disagree for the same state.
    */
   int[][] varbitConditions;

   /**
    * Same three-column layout as varbitConditions, filled by opcode 3. Values are read through
    * getTextureRegion(VarType.VARP, ...) and indexOfEntry instead of loadModel and indexOfNode.
    */
   int[][] varpConditions;

   /**
    * Set to true by opcode 8, which carries no payload bytes.
    */
   public boolean clipped = false;

   /**
    * Written by opcode 15 as an unsigned short times a constant; every comparison in this class
    * multiplies it by 2045043393 first.
    */
   public int threshold;

   /**
    * Starts at the constructor's constant and is replaced by opcode 17 with readSmartNullable
    * times a constant.
    */
   public int anim;

   /**
    * Returns false instead of throwing when varpIds is null or index lies outside 0..length-1.
    * Otherwise it reads the variable's current value and tests it against the inclusive bounds at
    * the same index. For min 2 and max 5, a value of 5 passes and 6 fails.
    */
   public boolean isVarpIndexInRange(CacheTable table, int index) {

	  if (this.varpIds != null && index >= 0 && index < this.varpIds.length) {

		 // The lookup goes through the ResourceProvider view of table, so table must also
		 // implement ResourceProvider or the cast throws ClassCastException.
		 int value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpIds[index], 677405994), (byte) 11);
		 if (value >= this.minValues[index] && value <= this.maxValues[index]) {
			return true;
		 } else {
			return false;
		 }
	  } else {
		 return false;
	  }
   }

   @Override
   public void decode(PacketBuffer buffer, byte guard) {
	  try {
		 while(true) {

			// The opcode is one unsigned byte, so it ranges over 0..255, and 0 is reserved as the
			// end marker.
			int opcode = buffer.readUnsignedByte((byte) 32);
			if (0 == opcode) {
			   return;
			}

			this.decodeField(buffer, opcode, -1032061652);
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.t(").append(')').toString());
	  }
   }

   /**
    * Returns defaultValue when there is no param table or the key is absent; otherwise it returns
    * the stored int times 870949851. The entry must have been stored as an int: a string entry
    * fails the IntValue cast, and the ClassCastException is rethrown wrapped.
    */
   public int getIntParamOrDefault(int key, int defaultValue, short guard) {

	  try {
		 if (this.params == null) {
			return defaultValue;
		 } else {

			IntValue entry = (IntValue) this.params.lookup(key);
			if (entry == null) {
			   return defaultValue;
			} else {
			   return 870949851 * entry.value;
			}
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.q(").append(')').toString());
	  }
   }

   @Override
   public void init(int guard) {
	  try {
		 if (null == this.displayName) {
			this.displayName = this.name;
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.n(").append(')').toString());
	  }
   }

   /**
    * Applies every requirement kind in a fixed order and returns false at the first failure: the
    * weight total against threshold, then each stat row, each child, each varp range and each
    * varbit range. Null lists are skipped and count as passed.
    */
   public boolean meetsAllConditions(CacheTable table, byte guard) {
	  try {
		 if (StereoPanner.sumMatchingWeights(table, this.loader, -594551020) < this.threshold * 2045043393) {
			return false;
		 } else {
			int i;
			if (this.statRequirements != null) {
			   for (i = 0; i < this.statRequirements.length; ++i) {
				  // table must also be a VarpSource here. A value equal to the minimum is
				  // accepted.
				  if (((VarpSource) table).getVarpValue(this.statRequirements[i][0], -497023996) < this.statRequirements[i][1]) {
					 return false;
				  }
			   }
			}

			if (null != this.childIds) {
			   for (i = 0; i < this.childIds.length; ++i) {
				  // Children are judged by column 2 of their own conditions through
				  // meetsAnyVarpMinAlt, not by their full meetsAllConditions, so requirements
				  // never recurse past one level.
				  if (!((ObjectConfig) this.loader.getEntry(this.childIds[i], 773247260)).meetsAnyVarpMinAlt(table, -1507685768)) {
					 return false;
				  }
			   }
			}

			int k;
			if (null != this.varpIds) {
			   for (k = 0; k < this.varpIds.length; ++k) {

				  int value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpIds[k], 56770003), (byte) -80);
				  // The range is inclusive at both ends, so a value equal to maxValues[k] still
				  // passes.
				  if (value < this.minValues[k] || value > this.maxValues[k]) {
					 return false;
				  }
			   }
			}

			if (null != this.varbitIds) {
			   for (k = 0; k < this.varbitIds.length; ++k) {
				  // i is reused to hold the varbit value; the earlier loops that used it as a
				  // counter have finished.
				  i = table.indexOfNode(((ResourceProvider) table).loadModel(this.varbitIds[k], (byte) 10), -1860881523);
				  if (i < this.varbitMinValues[k] || i > this.varbitMaxValues[k]) {
					 return false;
				  }
			   }
			}

			return true;
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.h(").append(')').toString());
	  }
   }

   /**
    * Same zero-terminated opcode loop as decode, but without decode's outer ErrorWrapper layer.
    */
   public void decodeAll(PacketBuffer buffer) {
	  while(true) {

		 int opcode = buffer.readUnsignedByte((byte) 83);
		 if (0 == opcode) {
			return;
		 }

		 this.decodeField(buffer, opcode, 1519164901);
	  }
   }

   /**
    * Returns true as soon as any varp condition, then any varbit condition, has a current value at
    * or above its column-1 minimum; with both lists null or empty it returns false. Example: row
    * [7, 3, 9] with value 4 passes here but fails meetsAnyVarpMinAlt, which compares against 9.
    */
   public boolean meetsAnyVarpMin(CacheTable table, int guard) {
	  try {
		 int i;
		 int value;
		 if (null != this.varpConditions) {
			for (i = 0; i < this.varpConditions.length; ++i) {
			   value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpConditions[i][0], 598888287), (byte) 4);
			   if (value >= this.varpConditions[i][1]) {
				  return true;
			   }
			}
		 }

		 if (null != this.varbitConditions) {
			for (i = 0; i < this.varbitConditions.length; ++i) {

			   // Varbit values come from loadModel on the ResourceProvider view, then indexOfNode
			   // on table, unlike the varp path above.
			   value = table.indexOfNode(((ResourceProvider) table).loadModel(this.varbitConditions[i][0], (byte) 10), -1860881523);

			   if (value >= this.varbitConditions[i][1]) {
				  return true;
			   }

			}
		 }

		 return false;
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.l(").append(')').toString());
	  }
   }

   /**
    * Same scan as meetsAnyVarpMin, except that each row's column 2 is the minimum. This is the
    * test meetsAllConditions applies to child records and sumWeights applies to list entries.
    */
   public boolean meetsAnyVarpMinAlt(CacheTable table, int guard) {
	  try {
		 int i;
		 int value;
		 if (this.varpConditions != null) {
			for (i = 0; i < this.varpConditions.length; ++i) {

			   value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpConditions[i][0], -1036903042), (byte) 4);
			   if (value >= this.varpConditions[i][2]) {
				  return true;
			   }
			}
		 }

		 if (null != this.varbitConditions) {
			for (i = 0; i < this.varbitConditions.length; ++i) {

			   value = table.indexOfNode(((ResourceProvider) table).loadModel(this.varbitConditions[i][0], (byte) 10), -1860881523);
			   if (value >= this.varbitConditions[i][2]) {
				  return true;
			   }
			}
		 }

		 return false;
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.m(").append(')').toString());
	  }
   }

   /**
    * Stores the list later used to resolve children and compute weight totals. Other fields keep
    * Java defaults until decoding, so each list stays null unless its opcode appears.
    */
   ObjectConfig(int id, ItemList loader) {
	  try {
		 this.clipped = false;
		 this.anim = 1190963825;
		 this.loader = loader;
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.<init>(").append(')').toString());
	  }
   }

   /**
    * Passes when the StereoPanner.sumMatchingWeights total over loader is not below the scaled
    * threshold. meetsThreshold, meetsMinimumTotal and meetsMinimumTotalAlt make the same
    * comparison.
    */
   public boolean meetsTotalThreshold(CacheTable table) {
	  int total = StereoPanner.sumMatchingWeights(table, this.loader, -141194664);

	  if (total < this.threshold * 2045043393) {
		 return false;
	  } else {
		 return true;
	  }
   }

   /**
    * Single-row form of the stat loop in meetsAllConditions; a null list or out-of-range index
    * yields false rather than an exception.
    */
   public boolean meetsStatRequirement(CacheTable table, int index, int guard) {
	  try {
		 if (null != this.statRequirements && index >= 0 && index < this.statRequirements.length) {

			if (((VarpSource) table).getVarpValue(this.statRequirements[index][0], 1619987749) < this.statRequirements[index][1]) {

			   return false;

			} else {

			   return true;
			}
		 } else {

			return false;
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.c(").append(')').toString());
	  }
   }

   /**
    * Checks one child by index with the column-2 test used in meetsAllConditions, and returns
    * false for an invalid index. The entry fetched from loader must be an ObjectConfig, or the
    * cast fails.
    */
   public boolean meetsChildRequirement(CacheTable table, int index, byte guard) {

	  try {
		 if (this.childIds != null && index >= 0 && index < this.childIds.length) {
			if (!((ObjectConfig) this.loader.getEntry(this.childIds[index], -52521048)).meetsAnyVarpMinAlt(table, -2110839913)) {

			   return false;
			} else {

			   return true;
			}
		 } else {
			return false;
		 }
	  } catch (RuntimeException ex) {

		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.s(").append(')').toString());
	  }
   }

   /**
    * Same check as isVarpIndexInRange, with exceptions wrapped under this method's tag.
    */
   public boolean isVarpValueInRange(CacheTable table, int index, int guard) {
	  try {
		 if (null != this.varpIds && index >= 0 && index < this.varpIds.length) {

			int value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpIds[index], -737728577), (byte) 2);
			if (value >= this.minValues[index] && value <= this.maxValues[index]) {
			   return true;
			} else {
			   return false;
			}
		 } else {
			return false;
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.k(").append(')').toString());
	  }
   }

   /**
    * Varbit counterpart of isVarpValueInRange: inclusive bounds from varbitMinValues and
    * varbitMaxValues at the same index, and false for a null list or bad index.
    */
   public boolean isVarbitInRange(CacheTable table, int index, int guard) {
	  try {
		 if (this.varbitIds != null && index >= 0 && index < this.varbitIds.length) {

			int value = table.indexOfNode(((ResourceProvider) table).loadModel(this.varbitIds[index], (byte) 10), -1860881523);

			if (value >= this.varbitMinValues[index] && value <= this.varbitMaxValues[index]) {

			   return true;
			} else {
			   return false;
			}
		 } else {
			return false;
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.e(").append(')').toString());
	  }
   }

   public boolean meetsThreshold(CacheTable table, int guard) {
	  try {

		 if (StereoPanner.sumMatchingWeights(table, this.loader, 167813702) < this.threshold * 2045043393) {

			return false;
		 } else {
			return true;
		 }
	  } catch (RuntimeException ex) {

		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.a(").append(')').toString());
	  }
   }

   /**
    * Reads the payload for one opcode and stores it. List opcodes read a one-byte count first, so
    * each list holds at most 255 entries, and a repeated opcode replaces the earlier list. Opcodes
    * 5 and 12 read a short and an int and discard them, which still moves the buffer past those
    * bytes.
    */
   void decodeField(PacketBuffer buffer, int opcode, int guard) {
	  try {
		 if (opcode == 1) {
			this.name = buffer.readPaddedString((byte) -127);
		 } else if (2 == opcode) {
			this.displayName = buffer.readPaddedString((byte) -43);
		 } else if (3 == opcode) {
			
			int count = buffer.readUnsignedByte((byte) 77);
			// Each row is an unsigned short followed by two ints, ten bytes per row.
			this.varpConditions = new int[count][3];
			
			for (int i = 0; i < count; ++i) {
			   
			   this.varpConditions[i][0] = buffer.readUnsignedShort(-300075742);
			   this.varpConditions[i][1] = buffer.readInt(-1791312763);
			   this.varpConditions[i][2] = buffer.readInt(642784452);
			}
		 } else if (4 == opcode) {

			int count = buffer.readUnsignedByte((byte) 88);
			this.varbitConditions = new int[count][3];

			for (int i = 0; i < count; ++i) {

			   this.varbitConditions[i][0] = buffer.readUnsignedShort(-1741666090);
			   this.varbitConditions[i][1] = buffer.readInt(-1982402211);
			   this.varbitConditions[i][2] = buffer.readInt(332083392);
			}
		 } else if (5 == opcode) {
			
			buffer.readUnsignedShort(-1580807939);
			
		 } else if (6 == opcode) {
			
			this.width = buffer.readUnsignedByte((byte) 68) * 1861705181;
			
		 } else if (7 == opcode) {
			
			this.height = buffer.readUnsignedByte((byte) 89) * -976391135;
		 } else if (opcode == 8) {
			
			this.clipped = true;
			
		 } else if (opcode == 9) {

			this.elevation = buffer.readUnsignedByte((byte) 72) * -1603279981;

		 } else if (10 == opcode) {
			
			int count = buffer.readUnsignedByte((byte) 53);
			this.extraIds = new int[count];

			for (int i = 0; i < count; ++i) {
			   
			   this.extraIds[i] = buffer.readInt(-222130021);
			}
		 } else if (opcode == 12) {
			
			buffer.readInt(-1179141363);
			
		 } else if (opcode == 13) {
			
			int count = buffer.readUnsignedByte((byte) 107);
			this.childIds = new int[count];
			
			for (int i = 0; i < count; ++i) {
			   
			   this.childIds[i] = buffer.readUnsignedShort(-729712154);
			   
			}
		 } else if (opcode == 14) {
			
			int count = buffer.readUnsignedByte((byte) 54);
			// Two unsigned bytes per row, so both the id and the minimum lie in 0..255.
			this.statRequirements = new int[count][2];
			
			for (int i = 0; i < count; ++i) {
			   
			   this.statRequirements[i][0] = buffer.readUnsignedByte((byte) 103);
			   this.statRequirements[i][1] = buffer.readUnsignedByte((byte) 123);
			   
			}
		 } else if (15 == opcode) {
			
			this.threshold = buffer.readUnsignedShort(451544910) * 1999023425;
			
		 } else if (opcode == 17) {
			
			this.anim = buffer.readSmartNullable((short) -1692) * -1190963825;
			
		 } else if (opcode == 18) {
			
			int count = buffer.readUnsignedByte((byte) 64);
			
			// The four parallel arrays are replaced together from one count, which keeps the
			// shared-index rule the range checks rely on. Each entry reads an int id, int min, int
			// max and a C string.
			this.varpIds = new int[count];
			this.minValues = new int[count];
			this.maxValues = new int[count];
			this.varpNames = new String[count];
			
			for (int i = 0; i < count; ++i) {
			   
			   this.varpIds[i] = buffer.readInt(-1023703854);
			   this.minValues[i] = buffer.readInt(551223966);
			   this.maxValues[i] = buffer.readInt(237193542);
			   this.varpNames[i] = buffer.readCString(844788836);
			}
		 } else if (19 == opcode) {
			
			int count = buffer.readUnsignedByte((byte) 83);
			this.varbitIds = new int[count];
			this.varbitMinValues = new int[count];
			this.varbitMaxValues = new int[count];
			this.varbitNames = new String[count];
			
			for (int i = 0; i < count; ++i) {
			   
			   this.varbitIds[i] = buffer.readInt(-674746698);
			   this.varbitMinValues[i] = buffer.readInt(596934682);
			   this.varbitMaxValues[i] = buffer.readInt(-7639345);
			   this.varbitNames[i] = buffer.readCString(1714392265);
			   
			}
		 } else if (opcode == 249) {

			int count = buffer.readUnsignedByte((byte) 23);

			// The table is created once, sized by ColorTables.nextPowerOfTwo from the first block's
			// count. A later 249 block inserts into the same table.
			if (this.params == null) {

			   int capacity = ColorTables.nextPowerOfTwo(count, -2134279851);
			   this.params = new NodeTable(capacity);
			}

			for (int i = 0; i < count; ++i) {

			   // A type byte of 1 marks a string value; any other value, not only 0, selects an
			   // int.
			   boolean isString = buffer.readUnsignedByte((byte) 65) == 1;
			   // Keys are three-byte unsigned values, 0..16777215.
			   int key = buffer.readUnsignedMedium(-1521823133);
			   LinkedNode param;

			   if (isString) {
				  param = new PayloadHolder(buffer.readCString(1769515904));
			   } else {
				  param = new IntValue(buffer.readInt(-1894762134));
			   }

			   this.params.insertNode(param, key);
			}
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.b(").append(')').toString());
	  }
   }

   /**
    * Unwrapped copy of meetsAnyVarpMin using column 1. meetsAnyMinCondition and
    * meetsAnyMinConditionAlt repeat the same scan, so a change to the column-1 rule has to be made
    * in all four.
    */
   public boolean meetsAnyCondition(CacheTable table) {
	  int i;
	  int value;
	  if (this.varpConditions != null) {
		 for (i = 0; i < this.varpConditions.length; ++i) {
			value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpConditions[i][0], 518513348), (byte) -27);
			if (value >= this.varpConditions[i][1]) {
			   return true;
			}
		 }
	  }

	  if (this.varbitConditions != null) {
		 for (i = 0; i < this.varbitConditions.length; ++i) {
			value = table.indexOfNode(((ResourceProvider) table).loadModel(this.varbitConditions[i][0], (byte) 10), -1860881523);
			if (value >= this.varbitConditions[i][1]) {
			   return true;
			}
		 }
	  }

	  return false;

   }

   /**
    * Unwrapped form of getIntParamOrDefault: the default for a missing table or key, otherwise the
    * stored int times 870949851. A string entry under key fails the IntValue cast.
    */
   public int getIntParam(int key, int defaultValue) {
	  if (this.params == null) {
		 return defaultValue;
	  } else {

		 IntValue entry = (IntValue) this.params.lookup(key);

		 if (entry == null) {

			return defaultValue;
		 } else {
			return 870949851 * entry.value;
		 }
	  }
   }

   /**
    * Returns the string stored by opcode 249 under key, or defaultValue when there is no table or
    * no entry. An int entry fails the PayloadHolder cast. getStringParamFallback,
    * getStringParamDefault and getStringParamSafe follow the same steps; the last one also wraps
    * exceptions.
    */
   public String getStringParam(int key, String defaultValue) {
	  if (this.params == null) {
		 return defaultValue;
	  } else {

		 PayloadHolder entry = (PayloadHolder) this.params.lookup(key);
		 if (entry == null) {
			return defaultValue;
		 } else {
			return (String) entry.payload;
		 }
	  }
   }

   public String getStringParamFallback(int key, String defaultValue) {
	  if (this.params == null) {
		 return defaultValue;
	  } else {

		 PayloadHolder entry = (PayloadHolder) this.params.lookup(key);
		 if (entry == null) {
			return defaultValue;
		 } else {
			return (String) entry.payload;
		 }
	  }
   }

   public String getStringParamDefault(int key, String defaultValue) {
	  if (this.params == null) {
		 return defaultValue;
	  } else {

		 PayloadHolder entry = (PayloadHolder) this.params.lookup(key);
		 if (entry == null) {
			return defaultValue;
		 } else {
			return (String) entry.payload;
		 }
	  }
   }

   public String getStringParamSafe(int key, String defaultValue, int guard) {
	  try {
		 if (this.params == null) {
			return defaultValue;
		 } else {

			PayloadHolder entry = (PayloadHolder) this.params.lookup(key);
			if (entry == null) {
			   return defaultValue;
			} else {
			   return (String) entry.payload;
			}
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.d(").append(')').toString());
	  }
   }

   public boolean meetsAnyMinCondition(CacheTable table) {
	  int i;
	  int value;
	  if (this.varpConditions != null) {
		 for (i = 0; i < this.varpConditions.length; ++i) {
			value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpConditions[i][0], -324200864), (byte) 57);
			if (value >= this.varpConditions[i][1]) {
			   return true;
			}
		 }
	  }

	  if (this.varbitConditions != null) {
		 for (i = 0; i < this.varbitConditions.length; ++i) {
			value = table.indexOfNode(((ResourceProvider) table).loadModel(this.varbitConditions[i][0], (byte) 10), -1860881523);
			if (value >= this.varbitConditions[i][1]) {
			   return true;
			}
		 }
	  }

	  return false;

   }

   public boolean meetsAnyMinConditionAlt(CacheTable table) {
	  int i;
	  int value;
	  if (this.varpConditions != null) {
		 for (i = 0; i < this.varpConditions.length; ++i) {
			value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpConditions[i][0], 757455780), (byte) -14);
			if (value >= this.varpConditions[i][1]) {
			   return true;
			}
		 }
	  }

	  if (this.varbitConditions != null) {
		 for (i = 0; i < this.varbitConditions.length; ++i) {
			value = table.indexOfNode(((ResourceProvider) table).loadModel(this.varbitConditions[i][0], (byte) 10), -1860881523);
			if (value >= this.varbitConditions[i][1]) {
			   return true;
			}
		 }
	  }

	  return false;

   }

   /**
    * Unwrapped copy of meetsAnyVarpMinAlt: true for the first varp row, then varbit row, whose
    * value reaches column 2.
    */
   public boolean meetsAnyMaxCondition(CacheTable table) {
	  int i;
	  int value;
	  if (this.varpConditions != null) {
		 for (i = 0; i < this.varpConditions.length; ++i) {
			value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpConditions[i][0], -35789484), (byte) -51);
			if (value >= this.varpConditions[i][2]) {
			   return true;
			}
		 }
	  }

	  if (null != this.varbitConditions) {
		 for (i = 0; i < this.varbitConditions.length; ++i) {

			value = table.indexOfNode(((ResourceProvider) table).loadModel(this.varbitConditions[i][0], (byte) 10), -1860881523);

			if (value >= this.varbitConditions[i][2]) {

			   return true;
			}
		 }
	  }

	  return false;

   }

   public boolean meetsMinimumTotal(CacheTable table) {

	  int total = StereoPanner.sumMatchingWeights(table, this.loader, 515123902);

	  if (total < this.threshold * 2045043393) {

		 return false;
	  } else {
		 return true;
	  }
   }

   public boolean meetsMinimumTotalAlt(CacheTable table) {

	  int total = StereoPanner.sumMatchingWeights(table, this.loader, -1962443195);
	  if (total < this.threshold * 2045043393) {
		 return false;
	  } else {
		 return true;
	  }
   }

   /**
    * Unwrapped duplicate of isVarpIndexInRange and isVarpValueInRangeAt.
    */
   public boolean checkVarpIndex(CacheTable table, int index) {
	  if (null != this.varpIds && index >= 0 && index < this.varpIds.length) {

		 int value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpIds[index], 956922081), (byte) -113);
		 if (value >= this.minValues[index] && value <= this.maxValues[index]) {
			return true;
		 } else {
			return false;
		 }
	  } else {
		 return false;
	  }
   }

   /**
    * Unwrapped single-row stat check, identical to meetsStatRequirementAlt.
    */
   public boolean meetsStatRequirementAt(CacheTable table, int index) {
	  if (null != this.statRequirements && index >= 0 && index < this.statRequirements.length) {

		 if (((VarpSource) table).getVarpValue(this.statRequirements[index][0], 1180761921) < this.statRequirements[index][1]) {
			return false;
		 } else {
			return true;
		 }
	  } else {
		 return false;
	  }
   }

   public boolean meetsStatRequirementAlt(CacheTable table, int index) {
	  if (null != this.statRequirements && index >= 0 && index < this.statRequirements.length) {

		 if (((VarpSource) table).getVarpValue(this.statRequirements[index][0], 1548640169) < this.statRequirements[index][1]) {
			return false;
		 } else {
			return true;
		 }
	  } else {
		 return false;
	  }
   }

   /**
    * Unwrapped single-child check, identical to meetsChildRequirementAlt.
    */
   public boolean meetsChildRequirementAt(CacheTable table, int index) {

	  if (this.childIds != null && index >= 0 && index < this.childIds.length) {

		 if (!((ObjectConfig) this.loader.getEntry(this.childIds[index], -375166815)).meetsAnyVarpMinAlt(table, -992905662)) {
			return false;
		 } else {
			return true;
		 }
	  } else {
		 return false;
	  }
   }

   public boolean meetsChildRequirementAlt(CacheTable table, int index) {

	  if (this.childIds != null && index >= 0 && index < this.childIds.length) {

		 if (!((ObjectConfig) this.loader.getEntry(this.childIds[index], -62836034)).meetsAnyVarpMinAlt(table, -1978395157)) {
			return false;
		 } else {
			return true;
		 }
	  } else {
		 return false;
	  }
   }

   public boolean isVarpValueInRangeAt(CacheTable table, int index) {
	  if (null != this.varpIds && index >= 0 && index < this.varpIds.length) {

		 int value = table.indexOfEntry(((ResourceProvider) table).getTextureRegion(VarType.VARP, this.varpIds[index], 873579065), (byte) -61);
		 if (value >= this.minValues[index] && value <= this.maxValues[index]) {
			return true;
		 } else {
			return false;
		 }
	  } else {
		 return false;
	  }
   }

   /**
    * Unwrapped form of init, with the same ordering rule relative to decoding.
    */
   public void applyDefaults() {

	  if (null == this.displayName) {
		 this.displayName = this.name;
	  }

   }

   /**
    * Another copy of the zero-terminated opcode loop.
    */
   public void decodeBody(PacketBuffer buffer) {
	  while(true) {
		 int opcode = buffer.readUnsignedByte((byte) 6);
		 if (0 == opcode) {

			return;
		 }

		 this.decodeField(buffer, opcode, -345081657);
	  }
   }

   /**
    * Walks entries 0 to list.count()-1, casts each to ObjectConfig, and adds elevation times
    * 755479195 for those passing meetsAnyVarpMinAlt. An empty list gives 0, and int addition wraps
    * on overflow.
    */
   static int sumWeights(CacheTable table, ItemList list) {

	  int total = 0;

	  for (int i = 0; i < list.count((short) 3553); ++i) {

		 ObjectConfig config = (ObjectConfig) list.getEntry(i, -1919148485);

		 if (config.meetsAnyVarpMinAlt(table, -1139732787)) {
			total += config.elevation * 755479195;
		 }
	  }

	  return total;
   }

   /**
    * Reads four bit-packed passes: local indices whose flag bit 1 is clear, then those with it
    * set, then removal indices with it set, then with it clear. In a pass, each matching index
    * consumes a pending skip or reads one bit; 0 starts a skipped run, and 1 decodes an update. A
    * run left unfinished at a pass's end throws. Afterwards every flag shifts right once, and both
    * lists are rebuilt from client.players.
    */
   static final void partitionEntities(BitBuffer buffer, int guard) {

	  try {
		 int skip = 0;

		 int i;
		 int index;
		 int bit;

		 buffer.resetBitPos(456456071);
		 for (i = 0; i < 1087758653 * PlayerSync.localCount; ++i) {

			index = PlayerSync.localIndices[i];

			if ((PlayerSync.syncFlags[index] & 1) == 0) {
			   if (skip > 0) {
				  --skip;
				  PlayerSync.syncFlags[index] |= 2;
			   } else {

				  // Bit 0 marks this index and the next count matching indices of the same pass as
				  // skipped. For example, a count of 2 marks this one and the next two without
				  // reading more bits.
				  bit = buffer.readBits(1, (byte) -78);
				  if (bit == 0) {
					 skip = RandomSizes.readVariableCount(buffer, (byte) 61);
					 PlayerSync.syncFlags[index] |= 2;
				  } else {
					 StreamBuffer.decodeEntityUpdate(buffer, index, 885419211);
				  }

			   }
			}
		 }

		 buffer.alignWritePos(874087544);
		 // A nonzero skip means the stream's run claimed more indices than the pass had. The
		 // method throws, and the outer handler wraps the exception.
		 if (0 != skip) {
			throw new RuntimeException();
		 } else {
			buffer.resetBitPos(456456071);

			for (i = 0; i < 1087758653 * PlayerSync.localCount; ++i) {

			   index = PlayerSync.localIndices[i];
			   if (0 != (PlayerSync.syncFlags[index] & 1)) {
				  if (skip > 0) {
					 --skip;
					 PlayerSync.syncFlags[index] |= 2;
				  } else {

					 bit = buffer.readBits(1, (byte) -90);
					 if (0 == bit) {

						skip = RandomSizes.readVariableCount(buffer, (byte) 36);
						PlayerSync.syncFlags[index] |= 2;
					 } else {
						StreamBuffer.decodeEntityUpdate(buffer, index, 1287601800);
					 }

				  }
			   }
			}

			buffer.alignWritePos(874087544);
			if (0 != skip) {
			   throw new RuntimeException();
			} else {

			   buffer.resetBitPos(456456071);

			   // The removal passes use removalIndices and PingTask.decodeUpdate; a true result
			   // from that call also sets bit 2, like a skip.
			   for (i = 0; i < PlayerSync.removalCount * 1661387681; ++i) {

				  index = PlayerSync.removalIndices[i];

				  if ((PlayerSync.syncFlags[index] & 1) != 0) {
					 if (skip > 0) {
						--skip;
						PlayerSync.syncFlags[index] |= 2;
					 } else {

						bit = buffer.readBits(1, (byte) -10);
						if (0 == bit) {

						   skip = RandomSizes.readVariableCount(buffer, (byte) 14);
						   PlayerSync.syncFlags[index] |= 2;
						} else if (PingTask.decodeUpdate(buffer, index, -975422806)) {
						   PlayerSync.syncFlags[index] |= 2;
						}

					 }
				  }
			   }

			   buffer.alignWritePos(874087544);
			   if (0 != skip) {
				  throw new RuntimeException();
			   } else {

				  buffer.resetBitPos(456456071);

				  for (i = 0; i < PlayerSync.removalCount * 1661387681; ++i) {

					 index = PlayerSync.removalIndices[i];
					 if ((PlayerSync.syncFlags[index] & 1) == 0) {
						if (skip > 0) {
						   --skip;
						   PlayerSync.syncFlags[index] |= 2;
						} else {

						   bit = buffer.readBits(1, (byte) -20);
						   if (bit == 0) {

							  skip = RandomSizes.readVariableCount(buffer, (byte) 106);
							  PlayerSync.syncFlags[index] |= 2;
						   } else if (PingTask.decodeUpdate(buffer, index, -1177311558)) {

							  PlayerSync.syncFlags[index] |= 2;
						   }

						}
					 }
				  }

				  buffer.alignWritePos(874087544);
				  if (skip != 0) {
					 throw new RuntimeException();
				  } else {

					 // Counts are cleared before the rebuild, so the lists hold only this cycle's
					 // entries.
					 PlayerSync.localCount = 0;
					 PlayerSync.removalCount = 0;

					 // Slot 0 is never placed in either list; the scan covers 1..2047.
					 for (i = 1; i < 2048; ++i) {

						index = PlayerSync.syncFlags[i];
						// The shift drops bit 1 and moves bit 2 into its place, so indices skipped
						// this cycle have bit 1 set next cycle. Example: flags 3 or 2 become 1,
						// and flag 1 becomes 0.
						PlayerSync.syncFlags[i] = (byte) (index >> 1);

						// Occupied slots go into localIndices and empty ones into removalIndices,
						// each at the slot derived from its freshly updated count.
						if (client.players[i] != null) {

						   PlayerSync.localIndices[(PlayerSync.localCount -= 125633003) * 1087758653 - 1] = i;

						} else {

						   PlayerSync.removalIndices[(PlayerSync.removalCount -= 396107679) * 1661387681 - 1] = i;

						}
					 }

				  }
			   }
			}
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.p(").append(')').toString());
	  }
   }

   /**
    * Returns true at once when BaseEntry.flags[id] is already set. Otherwise it asks
    * DisplayMode.loadGroup for the group, passing the previous ModelRef.contexts[id], and stores
    * the result. It sets the flag only for a non-null result; a null result returns false and
    * leaves the flag clear, so a later call tries again.
    */
   public static boolean loadIfAbsent(int id, int[] keys, byte guard) {
	  try {
		 if (BaseEntry.flags[id]) {
			return true;
		 } else {
			ModelRef.contexts[id] = DisplayMode.loadGroup(id, keys, ModelRef.contexts[id], false, 568533143);

			if (null == ModelRef.contexts[id]) {

			   return false;
			} else {
			   BaseEntry.flags[id] = true;

			   return true;
			}
		 }
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.g(").append(')').toString());
	  }
   }

   /**
    * Picks secondaryLoader when state.active is true and primaryLoader otherwise, then passes that
    * loader's entry and group, with state, to SceneLayer.setStringOperand.
    */
   static final void drawComponent(ScriptContext2 state, int guard) {

	  try {
		 SlotLoader frame = state.active ? state.secondaryLoader : state.primaryLoader;
		 SceneLayer.setStringOperand(frame.entry, frame.group, state, -1037494537);
	  } catch (RuntimeException ex) {
		 throw ErrorWrapper.wrap(ex, new StringBuilder().append("hf.jr(").append(')').toString());
	  }

   }

   // ClientStateUpdater.dispatchItemEvent's name for SceneObjectDef.isModelLoaded (loads interface
   // id's group; same (id, null keys) call as ItemLoader.lookup makes before reading ModelRef.contexts[id]).
   static boolean check(int groupId, int[] keys, byte dummy) {
      return SceneObjectDef.isModelLoaded(groupId, keys);
   }
}
