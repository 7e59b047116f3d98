/*
 * Mirrors the JSON reply to the calendar/day request, which Gson fills through the private fields
 * by matching names. The reply has error_code at the top and result.data holding six almanac
 * strings. There are no setters, so values come only from deserialization. result, or data inside
 * it, is null when the reply leaves them out; AlmanacServer, for example, sends only error_code
 * 10001 when the key is missing or the date is not a real day.
 */
package com.branonix.chuangwei.model;

public class CalendarResult {
    private int error_code;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String animalsYear;
            private String lunarYear;
            private String lunar;
            private String desc;
            private String suit;
            private String avoid;

            public String getAnimalsYear() {
                return animalsYear;
            }

            public String getLunarYear() {
                return lunarYear;
            }

            public String getLunar() {
                return lunar;
            }

            public String getDesc() {
                return desc;
            }

            public String getSuit() {
                return suit;
            }

            public String getAvoid() {
                return avoid;
            }
        }
    }
}
