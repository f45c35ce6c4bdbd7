/*
 * Translates a filter code and a numeric parameter into a filter string. The first code selects
 * which enum to search, post type or author status. That enum is then scanned for a constant whose
 * value matches the parameter. Any unknown code or unmatched parameter yields null.
 */
package org.alrirex.livebroadcast.model.feed;

//    модель в которой содержаться фильтры для разных кодов

public class ModelFeedFilterType {

    /**
     * Post kinds; each has a numeric value and a filter string.
     */
    public enum FilterType {
        TYPE_POST_ALL (1, "all"),
        TYPE_POST_TEXT (2,"text"),
        TYPE_POST_PHOTO (3,"gallery"),
        TYPE_POST_FRIENDS  (4,"friends")
        ;

        private final int value;
        private final String filter;

        FilterType (int value, String filter){
            this.value=value;
            this.filter=filter;
        }

        public String getFilter ()
        {
            return  this.filter;
        }

        public int getValue(){
            return value;
        }
    }

    /**
     * Author status values; value 1 maps to "all", the same string as TYPE_POST_ALL.
     */
    public enum FilterStatus {
        TYPE_STATUS_ALL (1,"all"),
        TYPE_STATUS_PLANNING (2,"planning"),
        TYPE_STATUS_PREGNANT (3,"pregnant"),
        TYPE_STATUS_MOTHER  (4,"children");

        private final int value;
        private final String filter;

        FilterStatus(int value, String filter) {
            this.value = value;
            this.filter = filter;
        }

        public String getFilter() {
            return filter;
        }
        public int getValue(){
            return value;
        }
    }


    /**
     * Instance constants rather than static ones, so an object must exist before they can be
     * compared against.
     */
    public final int FILTER_TYPE_POST = 1;
    public final int FILTER_TYPE_STATUS = 2;

    /**
     * For example, getFilter(1, 3) returns "gallery" and getFilter(2, 4) returns "children";
     * getFilter(3, 1) returns null because 3 matches neither code.
     */
    public String getFilter(int codeFilter, int paramFilter) {
        if(codeFilter == FILTER_TYPE_POST){

          return   getFilterType(paramFilter);

        }

        else
        if(codeFilter == FILTER_TYPE_STATUS){

          return  getFilterStatus(paramFilter);

        }
        return  null;
    }



    /**
     * Scans the constants in declaration order; values() builds a new array on each call,
     * including each loop test.
     */
    private String getFilterStatus(int paramFilter) {
        for(int i=0; i < FilterStatus.values().length; i++)
        {
            if(paramFilter == FilterStatus.values()[i].getValue() )
            {
                return FilterStatus.values()[i].getFilter();
            }
        }
        return null;
    }

    /**
     * Same scan as getFilterStatus but over FilterType, returning null when no value equals
     * paramFilter.
     */
    private String getFilterType(int paramFilter)
    {
        for(int i=0; i < FilterType.values().length; i++)
        {
            if(paramFilter == FilterType.values()[i].getValue() )
            {
                return FilterType.values()[i].getFilter();
            }
        }
        return null;
    }

}
