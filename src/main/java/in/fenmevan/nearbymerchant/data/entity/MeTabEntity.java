/*
 * Me-tab layout: an edit_info int plus menus, which is a list of groups whose inner menu lists
 * hold title, icon, link and tag entries. The two nesting levels mirror the JSON, so both getMenus
 * and each getMenu can return null.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MeTabEntity {

    private int edit_info;
    private List<MenusEntity> menus;

    public int getEdit_info() {
        return edit_info;
    }

    public List<MenusEntity> getMenus() {
        return menus;
    }

    /**
     * A group exists only to hold the inner menu list.
     */
    public static class MenusEntity {
        private List<MenuEntity> menu;

        public List<MenuEntity> getMenu() {
            return menu;
        }

        public static class MenuEntity {
            private String title;
            private String icon;
            private String link;
            private String tag;

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getLink() {
                return link;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
