/*
 * Wraps a Data object holding a question count, an is_tg flag and a list of Question entries with
 * id and name. Each level is public with plain accessors and none is created here. A reader walks
 * data, then questions, and must check each for null.
 */
package com.garrilix.common.bean.toolLLK;

import java.util.List;

public class LLKToolAnswerBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Stored apart from questions, so it need not equal the list size.
         */
        public int questions_num;
        public boolean is_tg;
        public List<Question> questions;

        public int getQuestions_num() {
            return questions_num;
        }

        public void setQuestions_num(int questions_num) {
            this.questions_num = questions_num;
        }

        public boolean isIs_tg() {
            return is_tg;
        }

        public void setIs_tg(boolean is_tg) {
            this.is_tg = is_tg;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public void setQuestions(List<Question> questions) {
            this.questions = questions;
        }

        public static class Question {
            /**
             * A boxed Integer, so it can be null; unboxing a null id into an int throws
             * NullPointerException.
             */
            public Integer id;
            public String name;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
