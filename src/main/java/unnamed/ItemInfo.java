/*
 * Holds one listing with a slot, a count, text fields, a group, a tag and a ModeType target. Every
 * fill also stamps it with a fresh revision from ConfigCache.nextId and the current Clock time.
 * The constructor, populate, setValues and applyValues assign the fields the same way, so an
 * existing instance can be refilled in place. getValidTypes returns a new three-element ScaleMode
 * array on each call.
 */
package unnamed;

public class ItemInfo extends LinkNode2 {
	public String tag;

	public int slotIndex;

	public String description;

	public int revision;

	public String category;

	public int groupId;

	public int count;

	public long startTime;

	public String author;

	public String title;

	public ModeType target;

	void populate(int slotIndex, int count, String title, String author, String description, String category,
			int groupId, String tag, ModeType target, byte unused) {
		try {
			// Numeric fields are stored multiplied by fixed constants: slotIndex by 1745250251,
			// count by -1537549997, groupId by 89077215, and startTime by its own long constant.
			// Readers must apply the matching factor rather than use the raw field.
			revision = ConfigCache.nextId() * 1273990883;
			startTime = Clock.now(1938843977) * -4464203134211763939L;
			this.slotIndex = slotIndex * 1745250251;
			this.count = -1537549997 * count;
			this.title = title;
			this.author = author;
			this.description = description;
			this.category = category;
			this.groupId = 89077215 * groupId;
			this.tag = tag;
			// Strings and target are kept as passed in; nothing here checks them for null.
			this.target = target;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqn.t(").append(')').toString());
		}
	}

	void setValues(int slotIndex, int count, String title, String author, String description, String category,
			int groupId, String tag, ModeType target) {
		revision = ConfigCache.nextId() * 1273990883;
		startTime = Clock.now(1977462296) * -4464203134211763939L;
		this.slotIndex = slotIndex * 1745250251;
		this.count = -1537549997 * count;
		this.title = title;
		this.author = author;
		this.description = description;
		this.category = category;
		this.groupId = 89077215 * groupId;
		this.tag = tag;
		this.target = target;
	}

	void applyValues(int slotIndex, int count, String title, String author, String description, String category,
			int groupId, String tag, ModeType target) {
		revision = ConfigCache.nextId() * 1273990883;
		startTime = Clock.now(2139424456) * -4464203134211763939L;
		this.slotIndex = slotIndex * 1745250251;
		this.count = -1537549997 * count;
		this.title = title;
		this.author = author;
		this.description = description;
		this.category = category;
		this.groupId = 89077215 * groupId;
		this.tag = tag;
		this.target = target;
	}

	ItemInfo(int slotIndex, int count, String title, String author, String description, String category, int groupId,
			String tag, ModeType target) {
		super();
		try {
			revision = ConfigCache.nextId() * 1273990883;
			startTime = Clock.now(2099218969) * -4464203134211763939L;
			this.slotIndex = 1745250251 * slotIndex;
			this.count = -1537549997 * count;
			this.title = title;
			this.author = author;
			this.description = description;
			this.category = category;
			this.groupId = 89077215 * groupId;
			this.tag = tag;
			this.target = target;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqn.<init>(").append(')').toString());
		}
	}

	static ScaleMode[] getValidTypes(int unused) {
		try {
			// A new array is built on every call, so a caller can change it without affecting
			// later calls.
			return (new ScaleMode[] { ScaleMode.NONE, ScaleMode.HALF, ScaleMode.FULL });
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqn.t(").append(')').toString());
		}
	}
}
