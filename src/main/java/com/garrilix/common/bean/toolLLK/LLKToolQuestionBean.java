/*
 * Wraps a Data object holding a LiveBean, a jlsp_switch int, an answer string, a list of Question
 * entries, a list of strings and a question count. Each Question carries its own chengyu list plus
 * inputStr, pos and status, which have setters and can change after the data is built. All members
 * are public with plain accessors, and nothing keeps questions_num equal to the list size.
 */
package com.garrilix.common.bean.toolLLK;

import com.garrilix.common.bean.LiveBean;

import java.util.List;

public class LLKToolQuestionBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        public LiveBean live;
        /**
         * An int, so callers compare values; this class gives no value a meaning.
         */
        public int jlsp_switch;
        public String answer_str;
        public List<Question> questions;
        /**
         * A separate list from each Question's own chengyu list; changing one leaves the other as
         * it was.
         */
        public List<String> chengyu;
        public int questions_num;

        public LiveBean getLive() {
            return live;
        }

        public void setLive(LiveBean live) {
            this.live = live;
        }

        public int getJlsp_switch() {
            return jlsp_switch;
        }

        public void setJlsp_switch(int jlsp_switch) {
            this.jlsp_switch = jlsp_switch;
        }

        public String getAnswer_str() {
            return answer_str;
        }

        public void setAnswer_str(String answer_str) {
            this.answer_str = answer_str;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public void setQuestions(List<Question> questions) {
            this.questions = questions;
        }

        public List<String> getChengyu() {
            return chengyu;
        }

        public void setChengyu(List<String> chengyu) {
            this.chengyu = chengyu;
        }

        public int getQuestions_num() {
            return questions_num;
        }

        public void setQuestions_num(int questions_num) {
            this.questions_num = questions_num;
        }

        public static class Question {
            public List<String> chengyu;
            /**
             * inputStr, pos and status have setters, so each Question can be updated in place
             * after it is built.
             */
            public String inputStr;
            public int pos;
            public int status;
            public String name;
            /**
             * name and shiyi are plain strings that may be null.
             */
            public String shiyi;

            public List<String> getChengyu() {
                return chengyu;
            }

            public void setChengyu(List<String> chengyu) {
                this.chengyu = chengyu;
            }

            public String getInputStr() {
                return inputStr;
            }

            public void setInputStr(String inputStr) {
                this.inputStr = inputStr;
            }

            public int getPos() {
                return pos;
            }

            public void setPos(int pos) {
                this.pos = pos;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShiyi() {
                return shiyi;
            }

            public void setShiyi(String shiyi) {
                this.shiyi = shiyi;
            }
        }
    }
}
