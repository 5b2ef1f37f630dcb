/*
 * Holds a named menu as an ordered list of named sections, each with its items, a separate list of
 * hidden items and an enabled flag; each item pairs a name with a java.util.logging Level. The
 * model only stores these values and adds no behaviour.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

/**
 * A menu model comprises a series of menu sections, which contain a series of labelled menu items.
 */
public class MenuModel {
    private List<MenuSection> sections = new ArrayList<MenuSection>();
    private String name;

    public MenuModel(String name) {
        this.name = name;
    }

    public MenuModel(String name, MenuSection[] sections) {
        this.name = name;
        // The array is copied into an ArrayList so addSection can append to it.
        this.sections = new ArrayList<MenuSection>(Arrays.asList(sections));
    }

    public String getName() {
        return name;
    }

    public List<MenuSection> getSections() {
        // The live list is returned, so changes by callers alter the model.
        return sections;
    }

    public void addSection(String sectionName, MenuItem[] itemnames) {
        sections.add(new MenuSection(sectionName, itemnames));
    }

    public static class MenuItem {
        private String name;
        private Level level;

        public MenuItem(String name, Level level) {
            this.name = name;
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public Level getLevel() {
            return level;
        }
    }

    public static class MenuSection {
        /**
         * Starts false for every section.
         */
        private boolean enabled;
        private List<MenuItem> items = new ArrayList<MenuItem>();
        private List<MenuItem> hiddenItems = new ArrayList<MenuItem>();
        private String name;

        public MenuSection(String name) {
            this.name = name;
        }

        public MenuSection(String name, MenuItem[] items) {
            this.name = name;
            // Arrays.asList keeps the array as a fixed-size backing list, so later writes to the
            // array show here and add or remove on the returned list throw.
            this.items = Arrays.asList(items);
        }


        public String getName() {
            return name;
        }

        public List<MenuItem> getItems() {
            return items;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public List<MenuItem> getHiddenItems() {
            return hiddenItems;
        }

        public void setHiddenItems(List<MenuItem> hiddenItems) {
            this.hiddenItems = hiddenItems;
        }
    }

}
