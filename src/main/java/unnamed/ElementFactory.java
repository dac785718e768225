/*
 * Creates Codec elements and placeholders for an ItemList and names the classes behind them.
 */
package unnamed;

public interface ElementFactory {
	Class getStorageClass();

	Codec createElement(int index, ItemList sourceList, int archiveFlags);

	Codec createPlaceholder(int index, ItemList sourceList);

	Class getPlaceholderClass();

	Class getElementClass(short depthHint);

	Class getFallbackClass();
}
