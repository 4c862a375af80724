package recyclerview.item;

/**
 * a interface for mutil viewType<br>
 * 多种itemType需要实现的接口，返回itemType
 */

public interface MultiItem {
    /**
     * Returns the value used as this item's view type.
     */
    int getItemType();
}
