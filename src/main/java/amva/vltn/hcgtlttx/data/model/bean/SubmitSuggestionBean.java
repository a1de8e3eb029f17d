/*
 * Holds one feedback submission as serializable data: a problem type, a description, a contact and
 * an integer experience rating. Each has a plain getter and setter that performs no validation.
 */
package amva.vltn.hcgtlttx.data.model.bean;

import util.text.codec.StringDecoder;

import java.io.Serializable;

public class SubmitSuggestionBean implements Serializable {

    /**
     * 问题类型
     */
    private String problemType;
    /**
     * 问题描述
     */
    private String problemDescription;
    /**
     * 联系方式
     */
    private String contact;

    /**
     * 体验值
     */
    private int experienceEvaluation;

    public String getContact() {
        return contact;
    }

    public int getExperienceEvaluation() {
        return experienceEvaluation;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setExperienceEvaluation(int experienceEvaluation) {
        this.experienceEvaluation = experienceEvaluation;
    }


    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }


    @Override
    public String toString() {
        // Prints the rating first and then the type, description and contact, each behind a
        // decoded label; null strings appear as "null" and an unset rating appears as 0.
        return StringDecoder.decode("", "") +
                experienceEvaluation + StringDecoder.decode("", "") + problemType + "" +
                StringDecoder.decode("", "") + problemDescription + "" +
                StringDecoder.decode("", "") + contact + "";
    }
}
