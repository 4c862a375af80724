package recyclerview.item;

/**
 * 多种类子item需要实现的基类
 */

public abstract class ItemProvider<T> {

}
