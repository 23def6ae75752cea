package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

/**
 * One entry of a menu: an id, its title and its icon resource.
 */
public class MenuNaviItem {
    private int id;
    private String title;
    private int resIcon;
    private boolean header;

    public MenuNaviItem(int id, String title, int resIcon) {
        this.id = id;
        this.title = title;
        this.resIcon = resIcon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getResIcon() {
        return resIcon;
    }

    public boolean isHeader() {
        return header;
    }
}
