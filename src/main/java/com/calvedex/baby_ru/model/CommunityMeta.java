/*
 * Serializable holder of a community's id and title, kept as public fields with no logic.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

public class CommunityMeta implements Serializable{
    public int community_id;
    public String community_title;
}
