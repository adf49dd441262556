package app.topics;

import android.content.Context;

import geeks.appz.spleeter.R;
import models.TopicItem;

import java.util.ArrayList;

/**
 * Topics provider is responsible for providing topics
 *
 * this is actually the common place of all topics, filtering by category etc
 *
 * @see TopicItem
 * @see ArrayList
 */

public final class TopicsProvider
{
    /**
     * Shared result of filterTopics. Every call clears this same list, refills it and returns it.
     * Any caller holding an earlier result, such as TopicAdapter.items, sees its contents
     * replaced.
     */
    public static ArrayList<TopicItem> filteredTopics = new ArrayList<>();

    /**
     * Master list of all 40 topics in display order. It is built on the first call and never
     * cleared here. The field is public and non-final, so filterTopics checks it for null before
     * use.
     */
    public static ArrayList<TopicItem> allTopics = new ArrayList<>();

    /**
     * Returns the topics whose category equals the given value, or all topics when category is 0,
     * in the order they were added. The categories used below are 7 leisure, 1 greetings, 8 food,
     * 3 sport and 10 pets. Counts: 0 gives 40, 1 gives 13, 8 gives 13, 7 gives 7, 10 gives 5 and 3
     * gives 2. Any other value gives an empty list. context must be non-null whenever allTopics is
     * empty, because it is dereferenced only while the list is being built.
     */
    public static ArrayList<TopicItem> filterTopics(final Context context, final int category)
    {
        // Restores a list if outside code has set the public field to null.
        if (allTopics == null)
        {
            allTopics = new ArrayList<>();
        }
        // The list is built only while it is empty. Without this check, every call would append
        // all 40 topics again. The strings therefore come from the context of the first call, and
        // later calls with another context or configuration reuse the cached texts.
        if (allTopics.isEmpty())
        {
            if (allTopics == null)
            {
                allTopics = new ArrayList<>();
            }
            // TOPIC 1
            final TopicItem item1 = new TopicItem();
            // Leisure topics use category 7 and fill positions 0 to 6 of the full list. Each item
            // takes its topic, first question and prefix query from matching string resources. All
            // fields are set before the item is added.
            item1.topic = context.getString(R.string.leisure_question_1_topic);
            item1.question = context.getString(R.string.leisure_question_1_1);
            item1.prefixQuery = context.getString(R.string.leisure_question_1_prefix_query);
            // Every topic starts unselected, and each item sets the flag explicitly.
            item1.selected = false;
            // This value must match the category callers pass to get leisure topics back.
            item1.category = 7;
            // Insertion order is display order. Adapter positions index directly into the filtered
            // list built from this sequence, so reordering these blocks changes what each row
            // shows.
            allTopics.add
                    (
                            item1
                    );
            // TOPIC 2
            final TopicItem item2 = new TopicItem();
            item2.topic = context.getString(R.string.leisure_question_2_topic);
            // Resources ending in _1 hold the first question. Resources ending in _2, used only by
            // greeting topics, hold a second one.
            item2.question = context.getString(R.string.leisure_question_2_1);
            item2.prefixQuery = context.getString(R.string.leisure_question_2_prefix_query);
            item2.selected = false;
            item2.category = 7;
            allTopics.add
                    (
                            item2
                    );
            // TOPIC 3
            final TopicItem item3 = new TopicItem();
            item3.topic = context.getString(R.string.leisure_question_3_topic);
            item3.question = context.getString(R.string.leisure_question_3_1);
            item3.prefixQuery = context.getString(R.string.leisure_question_3_prefix_query);
            item3.selected = false;
            item3.category = 7;
            allTopics.add
                    (
                            item3
                    );
            // TOPIC 4
            final TopicItem item4 = new TopicItem();
            item4.topic = context.getString(R.string.leisure_question_4_topic);
            item4.question = context.getString(R.string.leisure_question_4_1);
            item4.prefixQuery = context.getString(R.string.leisure_question_4_prefix_query);
            item4.selected = false;
            item4.category = 7;
            allTopics.add
                    (
                            item4
                    );
            // TOPIC 5
            final TopicItem item5 = new TopicItem();
            item5.topic = context.getString(R.string.leisure_question_5_topic);
            item5.question = context.getString(R.string.leisure_question_5_1);
            item5.prefixQuery = context.getString(R.string.leisure_question_5_prefix_query);
            item5.selected = false;
            item5.category = 7;
            allTopics.add
                    (
                            item5
                    );
            // TOPIC 6
            final TopicItem item6 = new TopicItem();
            item6.topic = context.getString(R.string.leisure_question_6_topic);
            item6.question = context.getString(R.string.leisure_question_6_1);
            item6.prefixQuery = context.getString(R.string.leisure_question_6_prefix_query);
            item6.selected = false;
            item6.category = 7;
            allTopics.add
                    (
                            item6
                    );
            // TOPIC 7
            final TopicItem item7 = new TopicItem();
            item7.topic = context.getString(R.string.leisure_question_7_topic);
            item7.question = context.getString(R.string.leisure_question_7_1);
            item7.prefixQuery = context.getString(R.string.leisure_question_7_prefix_query);
            item7.selected = false;
            item7.category = 7;
            allTopics.add
                    (
                            item7
                    );
            // GREETING TOPICS
            final TopicItem item8 = new TopicItem();
            // Greeting topics use category 1 and fill positions 7 to 19 of the full list. Only
            // this first greeting has a single question. The other twelve also call addQuestion
            // with a second string resource.
            item8.topic = context.getString(R.string.greetings_question_1_topic);
            item8.question = context.getString(R.string.greetings_question_1_1);
            item8.prefixQuery = context.getString(R.string.greetings_question_1_prefix_query);
            item8.selected = false;
            // With category 1, filterTopics returns these thirteen entries in this order.
            item8.category = 1;
            allTopics.add
                    (
                            item8
                    );
            final TopicItem item9 = new TopicItem();
            item9.topic = context.getString(R.string.greetings_question_2_topic);
            item9.question = context.getString(R.string.greetings_question_2_1);
            // The second question is added after question has been set. The first greeting item
            // has no such call.
            item9.addQuestion(context.getString(R.string.greetings_question_2_2));
            item9.prefixQuery = context.getString(R.string.greetings_question_2_prefix_query);
            item9.selected = false;
            item9.category = 1;
            allTopics.add
                    (
                            item9
                    );
            final TopicItem item10 = new TopicItem();
            item10.topic = context.getString(R.string.greetings_question_3_topic);
            item10.question = context.getString(R.string.greetings_question_3_1);
            item10.addQuestion(context.getString(R.string.greetings_question_3_2));
            item10.prefixQuery = context.getString(R.string.greetings_question_3_prefix_query);
            item10.selected = false;
            item10.category = 1;
            allTopics.add
                    (
                            item10
                    );
            final TopicItem item11 = new TopicItem();
            item11.topic = context.getString(R.string.greetings_question_4_topic);
            item11.question = context.getString(R.string.greetings_question_4_1);
            item11.addQuestion(context.getString(R.string.greetings_question_4_2));
            item11.prefixQuery = context.getString(R.string.greetings_question_4_prefix_query);
            item11.selected = false;
            item11.category = 1;
            allTopics.add
                    (
                            item11
                    );
            final TopicItem item12 = new TopicItem();
            item12.topic = context.getString(R.string.greetings_question_5_topic);
            item12.question = context.getString(R.string.greetings_question_5_1);
            item12.addQuestion(context.getString(R.string.greetings_question_5_2));
            item12.prefixQuery = context.getString(R.string.greetings_question_5_prefix_query);
            item12.selected = false;
            item12.category = 1;
            allTopics.add
                    (
                            item12
                    );
            final TopicItem item13 = new TopicItem();
            item13.topic = context.getString(R.string.greetings_question_6_topic);
            item13.question = context.getString(R.string.greetings_question_6_1);
            item13.addQuestion(context.getString(R.string.greetings_question_6_2));
            item13.prefixQuery = context.getString(R.string.greetings_question_6_prefix_query);
            item13.selected = false;
            item13.category = 1;
            allTopics.add
                    (
                            item13
                    );
            final TopicItem item14 = new TopicItem();
            item14.topic = context.getString(R.string.greetings_question_7_topic);
            item14.question = context.getString(R.string.greetings_question_7_1);
            item14.addQuestion(context.getString(R.string.greetings_question_7_2));
            item14.prefixQuery = context.getString(R.string.greetings_question_7_prefix_query);
            item14.selected = false;
            item14.category = 1;
            allTopics.add
                    (
                            item14
                    );
            final TopicItem item15 = new TopicItem();
            item15.topic = context.getString(R.string.greetings_question_8_topic);
            item15.question = context.getString(R.string.greetings_question_8_1);
            item15.addQuestion(context.getString(R.string.greetings_question_8_2));
            item15.prefixQuery = context.getString(R.string.greetings_question_8_prefix_query);
            item15.selected = false;
            item15.category = 1;
            allTopics.add
                    (
                            item15
                    );
            final TopicItem item16 = new TopicItem();
            item16.topic = context.getString(R.string.greetings_question_9_topic);
            item16.question = context.getString(R.string.greetings_question_9_1);
            item16.addQuestion(context.getString(R.string.greetings_question_9_2));
            item16.prefixQuery = context.getString(R.string.greetings_question_9_prefix_query);
            item16.selected = false;
            item16.category = 1;
            allTopics.add
                    (
                            item16
                    );
            final TopicItem item17 = new TopicItem();
            item17.topic = context.getString(R.string.greetings_question_10_topic);
            item17.question = context.getString(R.string.greetings_question_10_1);
            item17.addQuestion(context.getString(R.string.greetings_question_10_2));
            item17.prefixQuery = context.getString(R.string.greetings_question_10_prefix_query);
            item17.selected = false;
            item17.category = 1;
            allTopics.add
                    (
                            item17
                    );
            final TopicItem item18 = new TopicItem();
            item18.topic = context.getString(R.string.greetings_question_11_topic);
            item18.question = context.getString(R.string.greetings_question_11_1);
            item18.addQuestion(context.getString(R.string.greetings_question_11_2));
            item18.prefixQuery = context.getString(R.string.greetings_question_11_prefix_query);
            item18.selected = false;
            item18.category = 1;
            allTopics.add
                    (
                            item18
                    );
            final TopicItem item19 = new TopicItem();
            item19.topic = context.getString(R.string.greetings_question_12_topic);
            item19.question = context.getString(R.string.greetings_question_12_1);
            item19.addQuestion(context.getString(R.string.greetings_question_12_2));
            item19.prefixQuery = context.getString(R.string.greetings_question_12_prefix_query);
            item19.selected = false;
            item19.category = 1;
            allTopics.add
                    (
                            item19
                    );
            final TopicItem item20 = new TopicItem();
            item20.topic = context.getString(R.string.greetings_question_13_topic);
            item20.question = context.getString(R.string.greetings_question_13_1);
            item20.addQuestion(context.getString(R.string.greetings_question_13_2));
            item20.prefixQuery = context.getString(R.string.greetings_question_13_prefix_query);
            item20.selected = false;
            item20.category = 1;
            allTopics.add
                    (
                            item20
                    );
            // FOOD TOPICS
            final TopicItem item21 = new TopicItem();
            // Food topics use category 8 and fill positions 20 to 32. Each of the thirteen has one
            // question and no addQuestion call.
            item21.topic = context.getString(R.string.food_question_1_topic);
            item21.question = context.getString(R.string.food_question_1_1);
            item21.prefixQuery = context.getString(R.string.food_question_1_prefix_query);
            item21.selected = false;
            // Category 8 is shared by all thirteen food entries, so filtering by 8 yields thirteen
            // rows.
            item21.category = 8;
            allTopics.add
                    (
                            item21
                    );
            final TopicItem item22 = new TopicItem();
            item22.topic = context.getString(R.string.food_question_2_topic);
            item22.question = context.getString(R.string.food_question_2_1);
            item22.prefixQuery = context.getString(R.string.food_question_2_prefix_query);
            item22.selected = false;
            item22.category = 8;
            allTopics.add
                    (
                            item22
                    );
            final TopicItem item23 = new TopicItem();
            item23.topic = context.getString(R.string.food_question_3_topic);
            item23.question = context.getString(R.string.food_question_3_1);
            item23.prefixQuery = context.getString(R.string.food_question_3_prefix_query);
            item23.selected = false;
            item23.category = 8;
            allTopics.add
                    (
                            item23
                    );
            final TopicItem item24 = new TopicItem();
            item24.topic = context.getString(R.string.food_question_4_topic);
            item24.question = context.getString(R.string.food_question_4_1);
            item24.prefixQuery = context.getString(R.string.food_question_4_prefix_query);
            item24.selected = false;
            item24.category = 8;
            allTopics.add
                    (
                            item24
                    );
            final TopicItem item25 = new TopicItem();
            item25.topic = context.getString(R.string.food_question_5_topic);
            item25.question = context.getString(R.string.food_question_5_1);
            item25.prefixQuery = context.getString(R.string.food_question_5_prefix_query);
            item25.selected = false;
            item25.category = 8;
            allTopics.add
                    (
                            item25
                    );
            final TopicItem item26 = new TopicItem();
            item26.topic = context.getString(R.string.food_question_6_topic);
            item26.question = context.getString(R.string.food_question_6_1);
            item26.prefixQuery = context.getString(R.string.food_question_6_prefix_query);
            item26.selected = false;
            item26.category = 8;
            allTopics.add
                    (
                            item26
                    );
            final TopicItem item27 = new TopicItem();
            item27.topic = context.getString(R.string.food_question_7_topic);
            item27.question = context.getString(R.string.food_question_7_1);
            item27.prefixQuery = context.getString(R.string.food_question_7_prefix_query);
            item27.selected = false;
            item27.category = 8;
            allTopics.add
                    (
                            item27
                    );
            final TopicItem item28 = new TopicItem();
            item28.topic = context.getString(R.string.food_question_8_topic);
            item28.question = context.getString(R.string.food_question_8_1);
            item28.prefixQuery = context.getString(R.string.food_question_8_prefix_query);
            item28.selected = false;
            item28.category = 8;
            allTopics.add
                    (
                            item28
                    );
            final TopicItem item29 = new TopicItem();
            item29.topic = context.getString(R.string.food_question_9_topic);
            item29.question = context.getString(R.string.food_question_9_1);
            item29.prefixQuery = context.getString(R.string.food_question_9_prefix_query);
            item29.selected = false;
            item29.category = 8;
            allTopics.add
                    (
                            item29
                    );
            final TopicItem item30 = new TopicItem();
            item30.topic = context.getString(R.string.food_question_10_topic);
            item30.question = context.getString(R.string.food_question_10_1);
            item30.prefixQuery = context.getString(R.string.food_question_10_prefix_query);
            item30.selected = false;
            item30.category = 8;
            allTopics.add
                    (
                            item30
                    );
            final TopicItem item31 = new TopicItem();
            item31.topic = context.getString(R.string.food_question_11_topic);
            item31.question = context.getString(R.string.food_question_11_1);
            item31.prefixQuery = context.getString(R.string.food_question_11_prefix_query);
            item31.selected = false;
            item31.category = 8;
            allTopics.add
                    (
                            item31
                    );
            final TopicItem item32 = new TopicItem();
            item32.topic = context.getString(R.string.food_question_12_topic);
            item32.question = context.getString(R.string.food_question_12_1);
            item32.prefixQuery = context.getString(R.string.food_question_12_prefix_query);
            item32.selected = false;
            item32.category = 8;
            allTopics.add
                    (
                            item32
                    );
            final TopicItem item33 = new TopicItem();
            item33.topic = context.getString(R.string.food_question_13_topic);
            item33.question = context.getString(R.string.food_question_13_1);
            item33.prefixQuery = context.getString(R.string.food_question_13_prefix_query);
            item33.selected = false;
            item33.category = 8;
            allTopics.add
                    (
                            item33
                    );
            // SPORT TOPICS
            final TopicItem item34 = new TopicItem();
            // Sport topics use category 3 and fill positions 33 and 34. With only two entries,
            // filtering by 3 yields a two-row list.
            item34.topic = context.getString(R.string.sport_question_1_topic);
            item34.question = context.getString(R.string.sport_question_1_1);
            item34.prefixQuery = context.getString(R.string.sport_question_1_prefix_query);
            item34.selected = false;
            item34.category = 3;
            allTopics.add
                    (
                            item34
                    );
            final TopicItem item35 = new TopicItem();
            item35.topic = context.getString(R.string.sport_question_2_topic);
            item35.question = context.getString(R.string.sport_question_2_1);
            item35.prefixQuery = context.getString(R.string.sport_question_2_prefix_query);
            item35.selected = false;
            item35.category = 3;
            allTopics.add
                    (
                            item35
                    );
            /// PET TOPICS
            final TopicItem item36 = new TopicItem();
            // Pet topics use category 10 and are the last five of the 40 entries. With category 0
            // they occupy positions 35 to 39.
            item36.topic = context.getString(R.string.pets_question_1_topic);
            item36.question = context.getString(R.string.pets_question_1_1);
            item36.prefixQuery = context.getString(R.string.pets_question_1_prefix_query);
            item36.selected = false;
            item36.category = 10;
            allTopics.add
                    (
                            item36
                    );
            final TopicItem item37 = new TopicItem();
            item37.topic = context.getString(R.string.pets_question_2_topic);
            item37.question = context.getString(R.string.pets_question_2_1);
            item37.prefixQuery = context.getString(R.string.pets_question_2_prefix_query);
            item37.selected = false;
            item37.category = 10;
            allTopics.add
                    (
                            item37
                    );
            final TopicItem item38 = new TopicItem();
            item38.topic = context.getString(R.string.pets_question_3_topic);
            item38.question = context.getString(R.string.pets_question_3_1);
            item38.prefixQuery = context.getString(R.string.pets_question_3_prefix_query);
            item38.selected = false;
            item38.category = 10;
            allTopics.add
                    (
                            item38
                    );
            final TopicItem item39 = new TopicItem();
            item39.topic = context.getString(R.string.pets_question_4_topic);
            item39.question = context.getString(R.string.pets_question_4_1);
            item39.prefixQuery = context.getString(R.string.pets_question_4_prefix_query);
            item39.selected = false;
            item39.category = 10;
            allTopics.add
                    (
                            item39
                    );
            final TopicItem item40 = new TopicItem();
            item40.topic = context.getString(R.string.pets_question_5_topic);
            item40.question = context.getString(R.string.pets_question_5_1);
            item40.prefixQuery = context.getString(R.string.pets_question_5_prefix_query);
            item40.selected = false;
            item40.category = 10;
            allTopics.add
                    (
                            item40
                    );
        }
        // Same null guard as for allTopics, because filteredTopics is also public and can be
        // reassigned.
        if (filteredTopics == null)
        {
            filteredTopics = new ArrayList<>();
        }
        // Clearing in place keeps the returned reference identical across calls. For example, an
        // adapter built with category 0 holds 40 items, and a later call with category 3 shrinks
        // that same list to 2.
        filteredTopics.clear();
        // This single pass reads every entry of allTopics on each call and keeps their relative
        // order.
        for (int i = 0 ; i < allTopics.size() ; i++)
        {
            // 0 acts as a wildcard that matches every category. A topic whose own category is 0
            // would therefore appear only in the unfiltered result.
            if (category == 0 || allTopics.get(i).category == category)
            {
                filteredTopics.add
                        (
                                allTopics.get(i)
                        );
            }
        }
        // Returns the shared list itself. Anything that changes it affects every holder until the
        // next call clears and refills it.
        return filteredTopics;
    }
}
