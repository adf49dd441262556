/*
 * Mutable topic data with public fields. Further questions are appended through addQuestion in
 * call order, while the list reference itself is final.
 */
package models;

import java.util.ArrayList;

/**
 * One "task for AI" topic: its title, its first question, further questions, the query prefix,
 * its category code and whether it is selected.
 */
public final class TopicItem {
    public String topic;
    public String question;
    public String prefixQuery;
    public boolean selected;
    public int category;
    /** Questions after the first one (greeting topics have a second one). */
    public final ArrayList<String> moreQuestions = new ArrayList<>();

    public void addQuestion(String question) {
        moreQuestions.add(question);
    }
}
