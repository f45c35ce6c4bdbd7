package org.alrirex.mapusers.model;

/**
 * Информация кампании для вывода во всплывающем окне маркера.
 */
public class MapCampaignInfo {

    private String title;
    private String description;

    /**
     * Each literal backslash-n pair becomes a real newline. For example, the text a\nb turns into
     * two lines, "a" and "b".
     */
    public String getDescription() {
        // заменяем текстовый перенос на символьный
        return this.description == null
                ? null
                : this.description.replace("\\n", "\n");
    }

    public String getTitle() {
        return this.title;
    }
}
