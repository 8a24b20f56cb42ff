/*
 * Read-only payload for the quote widgets: an address string, an address bean and five optional
 * parts, each a nested bean with only getters. Nothing here has setters or constructors, so values
 * arrive only by reflective filling such as Gson's. Any part missing from the data stays null, so
 * callers must null-check the part they read. Pictures and videos of quoted content stay JSON
 * strings until they are parsed.
 */
package com.bramerio.zicerichtext.bean;

/**
 * What a quote widget shows: an address, a user, a corpus, a label, content, or a question and its
 * answer; each widget reads its own part.
 */
public class QuoteContentBean {
    /**
     * The plain address and addressBean are separate fields; neither is derived from the other.
     */
    private String address;
    private ContentAddressBean addressBean;
    private AccVOBean accVO;
    private CorpusVOBean corpusVO;
    private TagVOBean tagVO;
    private ContentVOBean contentVO;
    private AnswerVOBean answerVO;

    public String getAddress() {
        return address;
    }

    public ContentAddressBean getAddressBean() {
        return addressBean;
    }

    public AccVOBean getAccVO() {
        return accVO;
    }

    public CorpusVOBean getCorpusVO() {
        return corpusVO;
    }

    public TagVOBean getTagVO() {
        return tagVO;
    }

    public ContentVOBean getContentVO() {
        return contentVO;
    }

    public AnswerVOBean getAnswerVO() {
        return answerVO;
    }

    /**
     * A quoted account: its numeric id, icon, display name and signature.
     */
    public static class AccVOBean {
        private long accId;
        private String icon;
        private String name;
        private String sign;

        public long getAccId() {
            return accId;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getSign() {
            return sign;
        }
    }

    /**
     * A quoted corpus: its id, name, icon and summary.
     */
    public static class CorpusVOBean {
        private long corpusId;
        private String corpusName;
        private String icon;
        private String summary;

        public long getCorpusId() {
            return corpusId;
        }

        public String getCorpusName() {
            return corpusName;
        }

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * A quoted label with its follow and content counts, both kept as int.
     */
    public static class TagVOBean {
        private long tagId;
        private String tagName;
        private int countFollow;
        private int countContent;

        public long getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public int getCountFollow() {
            return countFollow;
        }

        public int getCountContent() {
            return countContent;
        }
    }

    /** imgs and vids are JSON lists of QuoteContentImgBean and QuoteContentVideoBean. */
    public static class ContentVOBean {
        private long contentId;
        private String desc;
        /**
         * Parse with GsonUtils.jsonToList(imgs, QuoteContentImgBean.class); parse vids the same
         * way with QuoteContentVideoBean.
         */
        private String imgs;
        private String vids;

        public long getContentId() {
            return contentId;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgs() {
            return imgs;
        }

        public String getVids() {
            return vids;
        }
    }

    /**
     * A quoted answer: the content id, the question, and desc for its answer.
     */
    public static class AnswerVOBean {
        private long contentId;
        private String question;
        private String desc;

        public long getContentId() {
            return contentId;
        }

        public String getQuestion() {
            return question;
        }

        public String getDesc() {
            return desc;
        }
    }
}
