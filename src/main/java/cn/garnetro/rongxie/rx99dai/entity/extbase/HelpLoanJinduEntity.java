package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 信贷经理抢单后的贷款需求详情
 */
public class HelpLoanJinduEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends BaseBean implements Serializable {
        private String XAddTime;
        private int dkType;
        private double dkje;
        private int creditperiodType;
        private String name;
        private int sex;
        private int age;
        private String city;
        private int hujiFlag;
        private int CreditRecord;
        private Object JobType;
        private Object JobType1;
        private int jobTimeType;
        private int salaryType;
        private double cardAccountMin;
        private double cashAccountMin;
        private Object isDyType1;
        private Object carPrice1;
        private Object carpinpai;
        private Object carparcity;
        private Object carpaizhao;
        private Object xcarPaidate;
        private Object carMingxia;
        private Object carisanjie;
        private Object carDiya;
        private Object carFang;
        private Object housType;
        private Object housedate;
        private Object havefangzheng;
        private Object housAnjie;
        private Object dkye;
        private Object yhkys;
        private Object housAddess;
        private Object housdengji;
        private Object housDy;
        private Object housValuation;
        private Object trueName;
        private Object mobile1;

        public String getXAddTime() {
            return XAddTime;
        }

        public int getDkType() {
            return dkType;
        }

        public double getDkje() {
            return dkje;
        }

        public int getCreditperiodType() {
            return creditperiodType;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public int getHujiFlag() {
            return hujiFlag;
        }

        public int getCreditRecord() {
            return CreditRecord;
        }

        public Object getJobType() {
            return JobType;
        }

        public Object getJobType1() {
            return JobType1;
        }

        public int getJobTimeType() {
            return jobTimeType;
        }

        public int getSalaryType() {
            return salaryType;
        }

        public double getCardAccountMin() {
            return cardAccountMin;
        }

        public double getCashAccountMin() {
            return cashAccountMin;
        }

        public Object getIsDyType1() {
            return isDyType1;
        }

        public Object getCarPrice1() {
            return carPrice1;
        }

        public Object getCarpinpai() {
            return carpinpai;
        }

        public Object getCarparcity() {
            return carparcity;
        }

        public Object getCarpaizhao() {
            return carpaizhao;
        }

        public Object getXcarPaidate() {
            return xcarPaidate;
        }

        public Object getCarMingxia() {
            return carMingxia;
        }

        public Object getCarisanjie() {
            return carisanjie;
        }

        public Object getCarDiya() {
            return carDiya;
        }

        public Object getCarFang() {
            return carFang;
        }

        public Object getHousType() {
            return housType;
        }

        public Object getHousedate() {
            return housedate;
        }

        public Object getHavefangzheng() {
            return havefangzheng;
        }

        public Object getHousAnjie() {
            return housAnjie;
        }

        public Object getDkye() {
            return dkye;
        }

        public Object getYhkys() {
            return yhkys;
        }

        public Object getHousAddess() {
            return housAddess;
        }

        public Object getHousdengji() {
            return housdengji;
        }

        public Object getHousDy() {
            return housDy;
        }

        public Object getHousValuation() {
            return housValuation;
        }

        public Object getTrueName() {
            return trueName;
        }

        public Object getMobile1() {
            return mobile1;
        }
    }
}
