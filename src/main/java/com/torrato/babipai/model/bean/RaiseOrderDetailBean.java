package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;

public class RaiseOrderDetailBean extends BaseModel {
    private String order_sn;
    private int order_state;
    private String total_price;
    private long create_time;
    private long pub_time;
    private long back_time;
    private SnapAddressBean snap_address;
    private CrowdInfoBean crowd_info;
    private CrowdGoodsInfoBean crowd_goods_info;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getPub_time() {
        return pub_time;
    }

    public void setPub_time(long pub_time) {
        this.pub_time = pub_time;
    }

    public long getBack_time() {
        return back_time;
    }

    public void setBack_time(long back_time) {
        this.back_time = back_time;
    }

    public SnapAddressBean getSnap_address() {
        return snap_address;
    }

    public void setSnap_address(SnapAddressBean snap_address) {
        this.snap_address = snap_address;
    }

    public CrowdInfoBean getCrowd_info() {
        return crowd_info;
    }

    public void setCrowd_info(CrowdInfoBean crowd_info) {
        this.crowd_info = crowd_info;
    }

    public CrowdGoodsInfoBean getCrowd_goods_info() {
        return crowd_goods_info;
    }

    public void setCrowd_goods_info(CrowdGoodsInfoBean crowd_goods_info) {
        this.crowd_goods_info = crowd_goods_info;
    }

    public static class SnapAddressBean implements Serializable {
        private String name;
        private String mobile;
        private String address;
        private String detail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    public static class CrowdInfoBean implements Serializable {
        private int id;
        private String name;
        private String image;
        private String need_price;
        private String order_price;
        private int order_count;
        private int crowd_state;
        private long crowd_starttime;
        private long crowd_endtime;
        private StoreInfoBean store_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNeed_price() {
            return need_price;
        }

        public void setNeed_price(String need_price) {
            this.need_price = need_price;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getCrowd_state() {
            return crowd_state;
        }

        public void setCrowd_state(int crowd_state) {
            this.crowd_state = crowd_state;
        }

        public long getCrowd_starttime() {
            return crowd_starttime;
        }

        public void setCrowd_starttime(long crowd_starttime) {
            this.crowd_starttime = crowd_starttime;
        }

        public long getCrowd_endtime() {
            return crowd_endtime;
        }

        public void setCrowd_endtime(long crowd_endtime) {
            this.crowd_endtime = crowd_endtime;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public static class StoreInfoBean implements Serializable {
            private String id;
            private String store_name;
            private String store_pic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_pic() {
                return store_pic;
            }

            public void setStore_pic(String store_pic) {
                this.store_pic = store_pic;
            }
        }
    }

    public static class CrowdGoodsInfoBean implements Serializable {
        private String name;
        private String title;
        private String image;
        private int order_num;
        private long pub_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public long getPub_time() {
            return pub_time;
        }

        public void setPub_time(long pub_time) {
            this.pub_time = pub_time;
        }
    }
}
