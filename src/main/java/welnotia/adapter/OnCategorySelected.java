package welnotia.adapter;

/**
 * FilterAdapter's gender list also reports through this, passing 0 or 1.
 */
public interface OnCategorySelected {
    /**
     * 选择分类
     *
     * @param themeCategoryId 可以为空，null表示全部
     */
    void onSelect(Integer themeCategoryId);
}
