/*
 * Holds one article record that Gson fills from the JSON keys named in the annotations, and that
 * can be passed on through Java serialization. Four text getters take a Context so that a missing
 * value falls back to one shared default string resource. The other getters return their fields as
 * stored, which is null whenever the JSON lacked that key.
 */
package com.calvedex.baby_ru.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.calvedex.baby_ru.R;

import java.io.Serializable;

public class ArticleObject implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("divergence")
    private String divergence;
    @SerializedName("growth_weight")
    private String growth_weight;
    @SerializedName("growth_height")
    private String growth_height;
    @SerializedName("growth_text")
    private String growth_text;
    @SerializedName("shorttext")
    private String shorttext;
    @SerializedName("survey_doctor")
    private String survey_doctor;
    @SerializedName("survey_exam")
    private String survey_exam;
    @SerializedName("survey_test")
    private String survey_test;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;

    /**
     * Returns the stored text, or the medicine_default_text resource when Gson left the field
     * null; an empty string is kept as it is and not replaced.
     */
    public String getText(Context context) {
        return text == null ? context.getString(R.string.medicine_default_text) : text;
    }

    /**
     * Same null fallback as getText, to the same resource; the survey_test and survey_exam getters
     * below follow this pattern too.
     */
    public String getSurvey_doctor(Context context) {
        return survey_doctor == null ? context.getString(R.string.medicine_default_text) : survey_doctor;
    }

    public String getSurvey_test(Context context) {
        return survey_test == null ? context.getString(R.string.medicine_default_text) : survey_test;
    }

    public String getSurvey_exam(Context context) {
        return survey_exam == null ? context.getString(R.string.medicine_default_text) : survey_exam;
    }

    /**
     * No default here, unlike the text and survey fields, so callers must handle null themselves.
     */
    public String getDivergence() {
        return divergence;
    }

    public String getGrowth_height() {
        return growth_height;
    }

    public String getGrowth_text() {
        return growth_text;
    }

    public String getGrowth_weight() {
        return growth_weight;
    }

    public long getId() {
        return id;
    }

    public String getShorttext() {
        return shorttext;
    }

    public String getTitle() {
        return title;
    }

    public void setDivergence(String divergence) {
        this.divergence = divergence;
    }

    public void setGrowth_height(String growth_height) {
        this.growth_height = growth_height;
    }

    public void setGrowth_text(String growth_text) {
        this.growth_text = growth_text;
    }

    public void setGrowth_weight(String growth_weight) {
        this.growth_weight = growth_weight;
    }

    /**
     * Takes an int although the field is a long, so the value is widened when stored; ids outside
     * int range can only arrive through Gson, not through this setter.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setShorttext(String shorttext) {
        this.shorttext = shorttext;
    }

    public void setSurvey_doctor(String survey_doctor) {
        this.survey_doctor = survey_doctor;
    }

    public void setSurvey_exam(String survey_exam) {
        this.survey_exam = survey_exam;
    }

    public void setSurvey_test(String survey_test) {
        this.survey_test = survey_test;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
