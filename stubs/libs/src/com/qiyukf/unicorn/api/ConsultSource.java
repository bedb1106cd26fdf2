// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.ConsultSource): where a service session comes from, with an optional product card.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public String sourceUrl;
    public String sourceTitle;
    public String custom;
    public ProductDetail productDetail;

    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
