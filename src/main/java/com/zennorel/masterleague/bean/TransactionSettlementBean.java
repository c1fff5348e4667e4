/*
 * Holds one settlement statement as a tree of plain mutable holders. The outer object groups four
 * parts: a CchzInfoList of per-contract figures, a ClinchDealRecordList that wraps a list of deal
 * rows, a CustomerInfoBean header, and a ZjzkInfoList with one block of the same fourteen money
 * fields for each of eight currency slots. Every leaf value is a String, so the text is kept
 * exactly as it was set and is never parsed, converted, totalled or checked. No constructor is
 * declared anywhere, so each holder starts with every field null and is filled only through its
 * setters, or for CustomerInfoBean also through its public fields. Readers walk the tree through
 * getters and must expect null at every level, because nothing forces any part to be set and no
 * call order is enforced.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * Top-level holder with no behaviour beyond its accessors and only the implicit no-argument
 * constructor. The nested types are declared inside it, so outside code names them with a
 * qualified name such as TransactionSettlementBean.CchzInfoList.
 */
public class TransactionSettlementBean {
    /**
     * Despite the List suffix of its type, this holds a single CchzInfoList object, not a
     * collection. It stays null until setCchzList is called.
     */
    private CchzInfoList          cchzList;
    /**
     * Points at the wrapper, not at the rows. The rows are reached with
     * getClinchDealRecord().getClinchDealRecord(), and either step can return null.
     */
    private ClinchDealRecordList  clinchDealRecord;
    /**
     * Header part. Its three values can also be read or written directly, because CustomerInfoBean
     * exposes them as public fields.
     */
    private CustomerInfoBean      customerInfo;
    /**
     * Holds the per-currency blocks. The four parts are independent, so setting one part never
     * fills or clears another.
     */
    private ZjzkInfoList          zjzkList;

    /**
     * Returns the stored reference as it is. Changes made through the returned object are
     * therefore seen by anything else that holds the same CchzInfoList.
     */
    public CchzInfoList getCchzList() {
        return cchzList;
    }

    /**
     * Returns the wrapper only, so a caller that needs the rows must null-check both this result
     * and the list inside it.
     */
    public ClinchDealRecordList getClinchDealRecord() {
        return clinchDealRecord;
    }


    /**
     * Returns null until setCustomerInfo is called, because no default header is ever built.
     */
    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    /**
     * Returns the reference last passed to setZjzkList, or null if that setter was never called.
     */
    public ZjzkInfoList getZjzkList() {
        return zjzkList;
    }


    /**
     * Stores the argument without copying or checking it. Passing null removes the part, and a
     * later call replaces the earlier value.
     */
    public void setCchzList(CchzInfoList cchzList) {
        this.cchzList = cchzList;
    }

    /**
     * Replaces the whole wrapper. The previous wrapper and its list are left untouched and are
     * simply no longer reachable from this bean.
     */
    public void setClinchDealRecord(ClinchDealRecordList clinchDealRecord) {
        this.clinchDealRecord = clinchDealRecord;
    }

    /**
     * If one CustomerInfoBean is set on two settlement beans, a later change to its public fields
     * shows up in both.
     */
    public void setCustomerInfo(CustomerInfoBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Nothing in this class is synchronized or volatile. If one thread sets parts while another
     * reads them, the threads need coordination from outside this class.
     */
    public void setZjzkList(ZjzkInfoList zjzkList) {
        this.zjzkList = zjzkList;
    }

    /**
     * Flat record of ten String values, including one contract field. It is static, so it can be
     * created with new TransactionSettlementBean.CchzInfoList() without an outer instance.
     */
    public static class CchzInfoList{
        /**
         * Kept under its name as it stands. It pairs with sellA, but this class never compares the
         * two or nets one against the other.
         */
        private String buyA;
        /**
         * Price is kept as text, with no scale, rounding or currency attached, so any arithmetic
         * first needs the caller to parse it.
         */
        private String buyPrice;
        /**
         * Nothing here requires the contract value to be non-empty or unique across CchzInfoList
         * objects.
         */
        private String contract;
        /**
         * Free text. A field with the same name exists in ClinchDealRecordArrList, but the two are
         * separate fields and nothing links them.
         */
        private String exchange;
        /**
         * A field with this name also appears in every currency block of ZjzkInfoList, and no code
         * here relates the line value to a block value.
         */
        private String marginOccupancy;
        /**
         * Kept under its name as it stands; any string, including an empty one, is accepted.
         */
        private String positionAnd;
        /**
         * Held independently of buyA, so a value can be set for one side while the other stays
         * null.
         */
        private String sellA;
        /**
         * Text value, unrelated in this class to buyPrice; neither is derived from the other.
         */
        private String sellingPrice;
        /**
         * The accessor pair uses this exact spelling, so JavaBeans introspection reports the
         * property as settlemenPrice. Renaming only the getter would leave a read-only property
         * and a write-only property under two different names.
         */
        private String settlemenPrice;
        /**
         * Stored apart from settlemenPrice, and any difference between the two is left for the
         * caller to compute.
         */
        private String yesterdaySettlement;

        /**
         * Each getter in this class returns the stored String, or null, with no trimming and no
         * default value.
         */
        public String getBuyA() {
            return buyA;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public String getContract() {
            return contract;
        }

        public String getExchange() {
            return exchange;
        }

        public String getMarginOccupancy() {
            return marginOccupancy;
        }

        public String getPositionAnd() {
            return positionAnd;
        }

        public String getSellA() {
            return sellA;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getSettlemenPrice() {
            return settlemenPrice;
        }

        public String getYesterdaySettlement() {
            return yesterdaySettlement;
        }

        /**
         * Each setter in this class assigns its argument directly. An empty string and null are
         * both kept exactly as given, so readers may need to treat both as missing.
         */
        public void setBuyA(String buyA) {
            this.buyA = buyA;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public void setMarginOccupancy(String marginOccupancy) {
            this.marginOccupancy = marginOccupancy;
        }

        public void setPositionAnd(String positionAnd) {
            this.positionAnd = positionAnd;
        }

        public void setSellA(String sellA) {
            this.sellA = sellA;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        /**
         * Must keep the same spelling as getSettlemenPrice, or the read side and the write side
         * stop forming one bean property.
         */
        public void setSettlemenPrice(String settlemenPrice) {
            this.settlemenPrice = settlemenPrice;
        }

        public void setYesterdaySettlement(String yesterdaySettlement) {
            this.yesterdaySettlement = yesterdaySettlement;
        }
    }
    /**
     * Wrapper whose only state is the list of deal rows. It is static and declares no constructor,
     * so a new instance holds a null list, not an empty one.
     */
    public static class ClinchDealRecordList{

        /**
         * Rows keep the order of the list given to the setter. Nothing here sorts or removes
         * duplicates, so two identical rows remain two entries.
         */
        private List<ClinchDealRecordArrList> clinchDealRecord;

        /**
         * Returns the live list itself, so adding or removing entries through the result changes
         * this wrapper's contents.
         */
        public List<ClinchDealRecordArrList> getClinchDealRecord() {
            return clinchDealRecord;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later edits the caller makes to
         * that list show through here. Null is accepted.
         */
        public void setClinchDealRecord(List<ClinchDealRecordArrList> clinchDealRecord) {
            this.clinchDealRecord = clinchDealRecord;
        }

        /**
         * One deal row of fifteen String values. Despite the ArrList suffix it is a single row,
         * and the enclosing wrapper's list holds many of these.
         */
        public static class ClinchDealRecordArrList{
            /**
             * The three fee values, additionalFee, allFee and foundationFee, are independent
             * strings; nothing in this class derives allFee from the other two.
             */
            private String additionalFee;
            private String allFee;
            /**
             * Stored as free text rather than as an enum, so any string is accepted and no set of
             * allowed values is checked.
             */
            private String buyingSelling;
            /**
             * Nothing here requires this value to be unique among the rows of one list.
             */
            private String clinchDealNum;
            /**
             * Date and time are held in two separate strings and are never combined or parsed.
             * Ordering rows by when they happened therefore needs both fields and a known,
             * consistent format.
             */
            private String clinchDealRecordDate;
            private String clinchDealRecordTime;
            /**
             * Kept under its name as it stands, as plain text with no numeric parsing.
             */
            private String clinchDealValence;
            /**
             * Unrelated to CchzInfoList.contract by any code here; matching rows to contract lines
             * is left to the caller.
             */
            private String contract;
            /**
             * A String here, while ZjzkInfoList has a field with the same name typed CurrencyList;
             * the two are unrelated.
             */
            private String currency;
            private String exchange;
            private String foundationFee;
            /**
             * Kept under its name as it stands, and any string is accepted.
             */
            private String kaiPing;
            /**
             * Quantity is kept as text, so "1" and "1.0" count as different values to
             * String.equals.
             */
            private String lot;
            /**
             * Not computed from lot and clinchDealValence; it holds whatever text was last set.
             */
            private String turnover;
            /**
             * A per-row value. The currency blocks carry a field with the same name, and nothing
             * here adds row values into a block.
             */
            private String unwindingProfitLoss;

            /**
             * Row getters return the stored value, or null, with no formatting applied.
             */
            public String getAdditionalFee() {
                return additionalFee;
            }

            public String getAllFee() {
                return allFee;
            }

            public String getBuyingSelling() {
                return buyingSelling;
            }

            public String getClinchDealNum() {
                return clinchDealNum;
            }

            public String getClinchDealRecordDate() {
                return clinchDealRecordDate;
            }

            public String getClinchDealRecordTime() {
                return clinchDealRecordTime;
            }

            public String getClinchDealValence() {
                return clinchDealValence;
            }

            public String getContract() {
                return contract;
            }

            public String getCurrency() {
                return currency;
            }

            public String getExchange() {
                return exchange;
            }

            public String getFoundationFee() {
                return foundationFee;
            }

            public String getKaiPing() {
                return kaiPing;
            }

            public String getLot() {
                return lot;
            }

            public String getTurnover() {
                return turnover;
            }

            public String getUnwindingProfitLoss() {
                return unwindingProfitLoss;
            }

            /**
             * Row setters store the argument as given, and a later call overwrites the earlier
             * value.
             */
            public void setAdditionalFee(String additionalFee) {
                this.additionalFee = additionalFee;
            }

            public void setAllFee(String allFee) {
                this.allFee = allFee;
            }

            public void setBuyingSelling(String buyingSelling) {
                this.buyingSelling = buyingSelling;
            }

            public void setClinchDealNum(String clinchDealNum) {
                this.clinchDealNum = clinchDealNum;
            }

            /**
             * Accepts any text, including a date written in a different format from the other
             * rows.
             */
            public void setClinchDealRecordDate(String clinchDealRecordDate) {
                this.clinchDealRecordDate = clinchDealRecordDate;
            }

            public void setClinchDealRecordTime(String clinchDealRecordTime) {
                this.clinchDealRecordTime = clinchDealRecordTime;
            }

            public void setClinchDealValence(String clinchDealValence) {
                this.clinchDealValence = clinchDealValence;
            }

            public void setContract(String contract) {
                this.contract = contract;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setExchange(String exchange) {
                this.exchange = exchange;
            }

            public void setFoundationFee(String foundationFee) {
                this.foundationFee = foundationFee;
            }

            public void setKaiPing(String kaiPing) {
                this.kaiPing = kaiPing;
            }

            public void setLot(String lot) {
                this.lot = lot;
            }

            public void setTurnover(String turnover) {
                this.turnover = turnover;
            }

            public void setUnwindingProfitLoss(String unwindingProfitLoss) {
                this.unwindingProfitLoss = unwindingProfitLoss;
            }
        }

    }
    /**
     * Header made of three Strings whose fields are public. The accessors add no checks, so going
     * through them or using the fields directly gives the same result.
     */
    public static class CustomerInfoBean{
        /**
         * Because this field is public, it can change without setCustomerName ever being called.
         */
        public String customerName;
        /**
         * Plain text with no format or uniqueness checked.
         */
        public String customerNum;
        /**
         * Kept as text, not as a date type, so no time zone or format is attached to it.
         */
        public String time;

        /**
         * Returns the same value that a direct read of the public field would give.
         */
        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerNum() {
            return customerNum;
        }

        public String getTime() {
            return time;
        }

        /**
         * Has the same effect as assigning the public field directly.
         */
        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerNum(String customerNum) {
            this.customerNum = customerNum;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
    /**
     * Groups eight currency blocks. Each block is its own class with the same fourteen String
     * fields, and the classes share no supertype or interface. Code therefore cannot handle the
     * blocks through one type, and a field added to one block has to be added to each of the
     * others by hand to keep them alike.
     */
    public static class ZjzkInfoList{

        /**
         * Block held alongside the seven named-currency blocks; nothing here copies or converts
         * values between blocks.
         */
        private BaseCurrencyList  baseCurrency;
        /**
         * Typed with CurrencyList, the only block class here declared without static.
         */
        private CurrencyList currency;
        /**
         * Like every other block field, this stays null until its setter is called, so a statement
         * may carry only some currencies.
         */
        private DollarList dollar;
        private EuroList euro;
        private HongKongDollarList hongKongDollar;
        private JapaneseYenList japaneseYen;
        private PoundList pound;
        private YuanList yuan;

        /**
         * Block getters return the stored object itself, not a copy, so edits made through the
         * result change this ZjzkInfoList.
         */
        public BaseCurrencyList getBaseCurrency() {
            return baseCurrency;
        }

        public CurrencyList getCurrency() {
            return currency;
        }

        public DollarList getDollar() {
            return dollar;
        }

        public EuroList getEuro() {
            return euro;
        }

        public HongKongDollarList getHongKongDollar() {
            return hongKongDollar;
        }

        public JapaneseYenList getJapaneseYen() {
            return japaneseYen;
        }

        public PoundList getPound() {
            return pound;
        }

        public YuanList getYuan() {
            return yuan;
        }

        /**
         * Block setters store the given object, accept null, and do not check that its fields are
         * filled.
         */
        public void setBaseCurrency(BaseCurrencyList baseCurrency) {
            this.baseCurrency = baseCurrency;
        }

        /**
         * A CurrencyList instance has to be created as someZjzkInfoList.new CurrencyList(), which
         * ties it to an enclosing instance. That enclosing instance need not be the one it is
         * later set on.
         */
        public void setCurrency(CurrencyList currency) {
            this.currency = currency;
        }

        public void setDollar(DollarList dollar) {
            this.dollar = dollar;
        }

        public void setEuro(EuroList euro) {
            this.euro = euro;
        }

        public void setHongKongDollar(HongKongDollarList hongKongDollar) {
            this.hongKongDollar = hongKongDollar;
        }

        public void setJapaneseYen(JapaneseYenList japaneseYen) {
            this.japaneseYen = japaneseYen;
        }

        public void setPound(PoundList pound) {
            this.pound = pound;
        }

        public void setYuan(YuanList yuan) {
            this.yuan = yuan;
        }

        /**
         * Static block of fourteen Strings. The exchangeRate field is stored like any other text
         * and is never applied to the other values.
         */
        public static class YuanList{
            private String additionalFee;
            private String allFee;
            /**
             * Not derived from finalBalance, marginOccupancy or any other field in the block.
             */
            private String availableFunds;
            /**
             * Beginning and final balances are separate strings, and nothing checks that the final
             * balance equals the beginning balance plus movements.
             */
            private String beginningBalance;
            private String exchangeRate;
            private String finalBalance;
            private String foundationFee;
            /**
             * Kept under its name as it stands, next to inOutMonery. Both are plain text, and no
             * relation between them is enforced.
             */
            private String historyAllInOutMonery;
            private String inOutMonery;
            /**
             * Text only, never compared with the balances.
             */
            private String initialInvestment;
            private String marginOccupancy;
            private String positionAnd;
            /**
             * Stored as given, and no threshold or range is checked.
             */
            private String risk;
            private String unwindingProfitLoss;

            /**
             * Getters return stored values, or null for any field that was never set.
             */
            public String getAdditionalFee() {
                return additionalFee;
            }

            public String getAllFee() {
                return allFee;
            }

            public String getAvailableFunds() {
                return availableFunds;
            }

            public String getBeginningBalance() {
                return beginningBalance;
            }

            public String getExchangeRate() {
                return exchangeRate;
            }

            public String getFinalBalance() {
                return finalBalance;
            }

            public String getFoundationFee() {
                return foundationFee;
            }

            public String getHistoryAllInOutMonery() {
                return historyAllInOutMonery;
            }

            public String getInOutMonery() {
                return inOutMonery;
            }

            public String getInitialInvestment() {
                return initialInvestment;
            }

            public String getMarginOccupancy() {
                return marginOccupancy;
            }

            public String getPositionAnd() {
                return positionAnd;
            }

            public String getRisk() {
                return risk;
            }

            public String getUnwindingProfitLoss() {
                return unwindingProfitLoss;
            }

            /**
             * Setters overwrite without validation, so a value that does not parse as a number is
             * still kept.
             */
            public void setAdditionalFee(String additionalFee) {
                this.additionalFee = additionalFee;
            }

            public void setAllFee(String allFee) {
                this.allFee = allFee;
            }

            public void setAvailableFunds(String availableFunds) {
                this.availableFunds = availableFunds;
            }

            public void setBeginningBalance(String beginningBalance) {
                this.beginningBalance = beginningBalance;
            }

            public void setExchangeRate(String exchangeRate) {
                this.exchangeRate = exchangeRate;
            }

            public void setFinalBalance(String finalBalance) {
                this.finalBalance = finalBalance;
            }

            public void setFoundationFee(String foundationFee) {
                this.foundationFee = foundationFee;
            }

            public void setHistoryAllInOutMonery(String historyAllInOutMonery) {
                this.historyAllInOutMonery = historyAllInOutMonery;
            }

            public void setInOutMonery(String inOutMonery) {
                this.inOutMonery = inOutMonery;
            }

            public void setInitialInvestment(String initialInvestment) {
                this.initialInvestment = initialInvestment;
            }

            public void setMarginOccupancy(String marginOccupancy) {
                this.marginOccupancy = marginOccupancy;
            }

            public void setPositionAnd(String positionAnd) {
                this.positionAnd = positionAnd;
            }

            public void setRisk(String risk) {
                this.risk = risk;
            }

            public void setUnwindingProfitLoss(String unwindingProfitLoss) {
                this.unwindingProfitLoss = unwindingProfitLoss;
            }
        }

        /**
         * Same fourteen fields and accessors as YuanList, but a separate class, so an object of
         * one type cannot be assigned to a field of the other.
         */
        public static class PoundList{
            private String additionalFee;
            private String allFee;
            private String availableFunds;
            private String beginningBalance;
            /**
             * Stored as text and never used to convert the other values of this block.
             */
            private String exchangeRate;
            private String finalBalance;
            private String foundationFee;
            private String historyAllInOutMonery;
            /**
             * Movement value kept as text, independent of both balances.
             */
            private String inOutMonery;
            private String initialInvestment;
            private String marginOccupancy;
            private String positionAnd;
            private String risk;
            private String unwindingProfitLoss;

            /**
             * Each getter returns the stored String unchanged.
             */
            public String getAdditionalFee() {
                return additionalFee;
            }

            public String getAllFee() {
                return allFee;
            }

            public String getAvailableFunds() {
                return availableFunds;
            }

            public String getBeginningBalance() {
                return beginningBalance;
            }

            public String getExchangeRate() {
                return exchangeRate;
            }

            public String getFinalBalance() {
                return finalBalance;
            }

            public String getFoundationFee() {
                return foundationFee;
            }

            public String getHistoryAllInOutMonery() {
                return historyAllInOutMonery;
            }

            public String getInOutMonery() {
                return inOutMonery;
            }

            public String getInitialInvestment() {
                return initialInvestment;
            }

            public String getMarginOccupancy() {
                return marginOccupancy;
            }

            public String getPositionAnd() {
                return positionAnd;
            }

            public String getRisk() {
                return risk;
            }

            public String getUnwindingProfitLoss() {
                return unwindingProfitLoss;
            }

            /**
             * Each setter stores its argument unchanged, including null.
             */
            public void setAdditionalFee(String additionalFee) {
                this.additionalFee = additionalFee;
            }

            public void setAllFee(String allFee) {
                this.allFee = allFee;
            }

            public void setAvailableFunds(String availableFunds) {
                this.availableFunds = availableFunds;
            }

            public void setBeginningBalance(String beginningBalance) {
                this.beginningBalance = beginningBalance;
            }

            public void setExchangeRate(String exchangeRate) {
                this.exchangeRate = exchangeRate;
            }

            public void setFinalBalance(String finalBalance) {
                this.finalBalance = finalBalance;
            }

            public void setFoundationFee(String foundationFee) {
                this.foundationFee = foundationFee;
            }

            public void setHistoryAllInOutMonery(String historyAllInOutMonery) {
                this.historyAllInOutMonery = historyAllInOutMonery;
            }

            public void setInOutMonery(String inOutMonery) {
                this.inOutMonery = inOutMonery;
            }

            public void setInitialInvestment(String initialInvestment) {
                this.initialInvestment = initialInvestment;
            }

            public void setMarginOccupancy(String marginOccupancy) {
                this.marginOccupancy = marginOccupancy;
            }

            public void setPositionAnd(String positionAnd) {
                this.positionAnd = positionAnd;
            }

            public void setRisk(String risk) {
                this.risk = risk;
            }

            public void setUnwindingProfitLoss(String unwindingProfitLoss) {
                this.unwindingProfitLoss = unwindingProfitLoss;
            }
        }

        /**
         * Another copy of the fourteen-field block, kept as its own static class with no shared
         * parent.
         */
        public static class JapaneseYenList{
            private String additionalFee;
            private String allFee;
            private String availableFunds;
            private String beginningBalance;
            /**
             * Held as given; nothing here combines it with the amounts in the block.
             */
            private String exchangeRate;
            private String finalBalance;
            private String foundationFee;
            private String historyAllInOutMonery;
            private String inOutMonery;
            private String initialInvestment;
            /**
             * Kept separately from CchzInfoList.marginOccupancy, and no code here reconciles the
             * two.
             */
            private String marginOccupancy;
            private String positionAnd;
            private String risk;
            private String unwindingProfitLoss;

            /**
             * Returns the stored value, or null if it was never set.
             */
            public String getAdditionalFee() {
                return additionalFee;
            }

            public String getAllFee() {
                return allFee;
            }

            public String getAvailableFunds() {
                return availableFunds;
            }

            public String getBeginningBalance() {
                return beginningBalance;
            }

            public String getExchangeRate() {
                return exchangeRate;
            }

            public String getFinalBalance() {
                return finalBalance;
            }

            public String getFoundationFee() {
                return foundationFee;
            }

            public String getHistoryAllInOutMonery() {
                return historyAllInOutMonery;
            }

            public String getInOutMonery() {
                return inOutMonery;
            }

            public String getInitialInvestment() {
                return initialInvestment;
            }

            public String getMarginOccupancy() {
                return marginOccupancy;
            }

            public String getPositionAnd() {
                return positionAnd;
            }

            public String getRisk() {
                return risk;
            }

            public String getUnwindingProfitLoss() {
                return unwindingProfitLoss;
            }

            /**
             * Assigns without checks; a later call replaces the earlier value.
             */
            public void setAdditionalFee(String additionalFee) {
                this.additionalFee = additionalFee;
            }

            public void setAllFee(String allFee) {
                this.allFee = allFee;
            }

            public void setAvailableFunds(String availableFunds) {
                this.availableFunds = availableFunds;
            }

            public void setBeginningBalance(String beginningBalance) {
                this.beginningBalance = beginningBalance;
            }

            public void setExchangeRate(String exchangeRate) {
                this.exchangeRate = exchangeRate;
            }

            public void setFinalBalance(String finalBalance) {
                this.finalBalance = finalBalance;
            }

            public void setFoundationFee(String foundationFee) {
                this.foundationFee = foundationFee;
            }

            public void setHistoryAllInOutMonery(String historyAllInOutMonery) {
                this.historyAllInOutMonery = historyAllInOutMonery;
            }

            public void setInOutMonery(String inOutMonery) {
                this.inOutMonery = inOutMonery;
            }

            public void setInitialInvestment(String initialInvestment) {
                this.initialInvestment = initialInvestment;
            }

            public void setMarginOccupancy(String marginOccupancy) {
                this.marginOccupancy = marginOccupancy;
            }

            public void setPositionAnd(String positionAnd) {
                this.positionAnd = positionAnd;
            }

            public void setRisk(String risk) {
                this.risk = risk;
            }

            public void setUnwindingProfitLoss(String unwindingProfitLoss) {
                this.unwindingProfitLoss = unwindingProfitLoss;
            }
        }

        /**
         * Static block with the same fourteen String fields as the other currency blocks.
         */
        public static class HongKongDollarList{
            private String additionalFee;
            private String allFee;
            private String availableFunds;
            private String beginningBalance;
            private String exchangeRate;
            private String finalBalance;
            /**
             * Independent of allFee and additionalFee, and no total is formed here.
             */
            private String foundationFee;
            private String historyAllInOutMonery;
            private String inOutMonery;
            private String initialInvestment;
            private String marginOccupancy;
            private String positionAnd;
            /**
             * Text value, set and read only through this block's accessors.
             */
            private String risk;
            private String unwindingProfitLoss;

            /**
             * Getters hand back stored references, and Strings cannot be changed through them.
             */
            public String getAdditionalFee() {
                return additionalFee;
            }

            public String getAllFee() {
                return allFee;
            }

            public String getAvailableFunds() {
                return availableFunds;
            }

            public String getBeginningBalance() {
                return beginningBalance;
            }

            public String getExchangeRate() {
                return exchangeRate;
            }

            public String getFinalBalance() {
                return finalBalance;
            }

            public String getFoundationFee() {
                return foundationFee;
            }

            public String getHistoryAllInOutMonery() {
                return historyAllInOutMonery;
            }

            public String getInOutMonery() {
                return inOutMonery;
            }

            public String getInitialInvestment() {
                return initialInvestment;
            }

            public String getMarginOccupancy() {
                return marginOccupancy;
            }

            public String getPositionAnd() {
                return positionAnd;
            }

            public String getRisk() {
                return risk;
            }

            public String getUnwindingProfitLoss() {
                return unwindingProfitLoss;
            }

            /**
             * Setters accept empty strings and null as they are.
             */
            public void setAdditionalFee(String additionalFee) {
                this.additionalFee = additionalFee;
            }

            public void setAllFee(String allFee) {
                this.allFee = allFee;
            }

            public void setAvailableFunds(String availableFunds) {
                this.availableFunds = availableFunds;
            }

            public void setBeginningBalance(String beginningBalance) {
                this.beginningBalance = beginningBalance;
            }

            public void setExchangeRate(String exchangeRate) {
                this.exchangeRate = exchangeRate;
            }

            public void setFinalBalance(String finalBalance) {
                this.finalBalance = finalBalance;
            }

            public void setFoundationFee(String foundationFee) {
                this.foundationFee = foundationFee;
            }

            public void setHistoryAllInOutMonery(String historyAllInOutMonery) {
                this.historyAllInOutMonery = historyAllInOutMonery;
            }

            public void setInOutMonery(String inOutMonery) {
                this.inOutMonery = inOutMonery;
            }

            public void setInitialInvestment(String initialInvestment) {
                this.initialInvestment = initialInvestment;
            }

            public void setMarginOccupancy(String marginOccupancy) {
                this.marginOccupancy = marginOccupancy;
            }

            public void setPositionAnd(String positionAnd) {
                this.positionAnd = positionAnd;
            }

            public void setRisk(String risk) {
                this.risk = risk;
            }

            public void setUnwindingProfitLoss(String unwindingProfitLoss) {
                this.unwindingProfitLoss = unwindingProfitLoss;
            }
        }

        /**
         * Static block with the same fourteen String fields, held in ZjzkInfoList's dollar slot.
         */
        public static class DollarList{
            private String additionalFee;
            private String allFee;
            /**
             * Not recalculated when other fields of this block change.
             */
            private String availableFunds;
            private String beginningBalance;
            private String exchangeRate;
            private String finalBalance;
            private String foundationFee;
            private String historyAllInOutMonery;
            private String inOutMonery;
            /**
             * Plain text, with no link to the beginning balance.
             */
            private String initialInvestment;
            private String marginOccupancy;
            private String positionAnd;
            private String risk;
            private String unwindingProfitLoss;

            /**
             * Returns the stored String, or null.
             */
            public String getAdditionalFee() {
                return additionalFee;
            }

            public String getAllFee() {
                return allFee;
            }

            public String getAvailableFunds() {
                return availableFunds;
            }

            public String getBeginningBalance() {
                return beginningBalance;
            }

            public String getExchangeRate() {
                return exchangeRate;
            }

            public String getFinalBalance() {
                return finalBalance;
            }

            public String getFoundationFee() {
                return foundationFee;
            }

            public String getHistoryAllInOutMonery() {
                return historyAllInOutMonery;
            }

            public String getInOutMonery() {
                return inOutMonery;
            }

            public String getInitialInvestment() {
                return initialInvestment;
            }

            public String getMarginOccupancy() {
                return marginOccupancy;
            }

            public String getPositionAnd() {
                return positionAnd;
            }

            public String getRisk() {
                return risk;
            }

            public String getUnwindingProfitLoss() {
                return unwindingProfitLoss;
            }

            /**
             * Stores the argument; nothing here synchronizes access.
             */
            public void setAdditionalFee(String additionalFee) {
                this.additionalFee = additionalFee;
            }

            public void setAllFee(String allFee) {
                this.allFee = allFee;
            }

            public void setAvailableFunds(String availableFunds) {
                this.availableFunds = availableFunds;
            }

            public void setBeginningBalance(String beginningBalance) {
                this.beginningBalance = beginningBalance;
            }

            public void setExchangeRate(String exchangeRate) {
                this.exchangeRate = exchangeRate;
            }

            public void setFinalBalance(String finalBalance) {
                this.finalBalance = finalBalance;
            }

            public void setFoundationFee(String foundationFee) {
                this.foundationFee = foundationFee;
            }

            public void setHistoryAllInOutMonery(String historyAllInOutMonery) {
                this.historyAllInOutMonery = historyAllInOutMonery;
            }

            public void setInOutMonery(String inOutMonery) {
                this.inOutMonery = inOutMonery;
            }

            public void setInitialInvestment(String initialInvestment) {
                this.initialInvestment = initialInvestment;
            }

            public void setMarginOccupancy(String marginOccupancy) {
                this.marginOccupancy = marginOccupancy;
            }

            public void setPositionAnd(String positionAnd) {
                this.positionAnd = positionAnd;
            }

            public void setRisk(String risk) {
                this.risk = risk;
            }

            public void setUnwindingProfitLoss(String unwindingProfitLoss) {
                this.unwindingProfitLoss = unwindingProfitLoss;
            }
        }

        /**
         * Static block with the same layout as the named-currency blocks, held in ZjzkInfoList's
         * baseCurrency slot. Nothing here fills it from the other blocks.
         */
        public static class BaseCurrencyList{
            private String additionalFee;
            private String allFee;
            private String availableFunds;
            private String beginningBalance;
            /**
             * Stored as text like the others, and never applied to the values here or in the other
             * blocks.
             */
            private String exchangeRate;
            private String finalBalance;
            private String foundationFee;
            /**
             * Kept under its name as it stands, as plain text.
             */
            private String historyAllInOutMonery;
            private String inOutMonery;
            private String initialInvestment;
            private String marginOccupancy;
            private String positionAnd;
            private String risk;
            private String unwindingProfitLoss;

            /**
             * Returns the stored value with no derivation.
             */
            public String getAdditionalFee() {
                return additionalFee;
            }

            public String getAllFee() {
                return allFee;
            }

            public String getAvailableFunds() {
                return availableFunds;
            }

            public String getBeginningBalance() {
                return beginningBalance;
            }

            public String getExchangeRate() {
                return exchangeRate;
            }

            public String getFinalBalance() {
                return finalBalance;
            }

            public String getFoundationFee() {
                return foundationFee;
            }

            public String getHistoryAllInOutMonery() {
                return historyAllInOutMonery;
            }

            public String getInOutMonery() {
                return inOutMonery;
            }

            public String getInitialInvestment() {
                return initialInvestment;
            }

            public String getMarginOccupancy() {
                return marginOccupancy;
            }

            public String getPositionAnd() {
                return positionAnd;
            }

            public String getRisk() {
                return risk;
            }

            public String getUnwindingProfitLoss() {
                return unwindingProfitLoss;
            }

            /**
             * Assigns directly; there is no aggregation across currencies.
             */
            public void setAdditionalFee(String additionalFee) {
                this.additionalFee = additionalFee;
            }

            public void setAllFee(String allFee) {
                this.allFee = allFee;
            }

            public void setAvailableFunds(String availableFunds) {
                this.availableFunds = availableFunds;
            }

            public void setBeginningBalance(String beginningBalance) {
                this.beginningBalance = beginningBalance;
            }

            public void setExchangeRate(String exchangeRate) {
                this.exchangeRate = exchangeRate;
            }

            public void setFinalBalance(String finalBalance) {
                this.finalBalance = finalBalance;
            }

            public void setFoundationFee(String foundationFee) {
                this.foundationFee = foundationFee;
            }

            public void setHistoryAllInOutMonery(String historyAllInOutMonery) {
                this.historyAllInOutMonery = historyAllInOutMonery;
            }

            public void setInOutMonery(String inOutMonery) {
                this.inOutMonery = inOutMonery;
            }

            public void setInitialInvestment(String initialInvestment) {
                this.initialInvestment = initialInvestment;
            }

            public void setMarginOccupancy(String marginOccupancy) {
                this.marginOccupancy = marginOccupancy;
            }

            public void setPositionAnd(String positionAnd) {
                this.positionAnd = positionAnd;
            }

            public void setRisk(String risk) {
                this.risk = risk;
            }

            public void setUnwindingProfitLoss(String unwindingProfitLoss) {
                this.unwindingProfitLoss = unwindingProfitLoss;
            }
        }

        /**
         * Static block of fourteen Strings held in ZjzkInfoList's euro slot.
         */
        public static class EuroList{
            private String additionalFee;
            private String allFee;
            private String availableFunds;
            private String beginningBalance;
            /**
             * Text only, and nothing here converts amounts with it.
             */
            private String exchangeRate;
            private String finalBalance;
            private String foundationFee;
            private String historyAllInOutMonery;
            private String inOutMonery;
            private String initialInvestment;
            /**
             * Independent of the same-named field in other blocks.
             */
            private String marginOccupancy;
            private String positionAnd;
            private String risk;
            private String unwindingProfitLoss;

            /**
             * Returns the stored String, or null.
             */
            public String getAdditionalFee() {
                return additionalFee;
            }

            public String getAllFee() {
                return allFee;
            }

            public String getAvailableFunds() {
                return availableFunds;
            }

            public String getBeginningBalance() {
                return beginningBalance;
            }

            public String getExchangeRate() {
                return exchangeRate;
            }

            public String getFinalBalance() {
                return finalBalance;
            }

            public String getFoundationFee() {
                return foundationFee;
            }

            public String getHistoryAllInOutMonery() {
                return historyAllInOutMonery;
            }

            public String getInOutMonery() {
                return inOutMonery;
            }

            public String getInitialInvestment() {
                return initialInvestment;
            }

            public String getMarginOccupancy() {
                return marginOccupancy;
            }

            public String getPositionAnd() {
                return positionAnd;
            }

            public String getRisk() {
                return risk;
            }

            public String getUnwindingProfitLoss() {
                return unwindingProfitLoss;
            }

            /**
             * Stores the argument as given.
             */
            public void setAdditionalFee(String additionalFee) {
                this.additionalFee = additionalFee;
            }

            public void setAllFee(String allFee) {
                this.allFee = allFee;
            }

            public void setAvailableFunds(String availableFunds) {
                this.availableFunds = availableFunds;
            }

            public void setBeginningBalance(String beginningBalance) {
                this.beginningBalance = beginningBalance;
            }

            public void setExchangeRate(String exchangeRate) {
                this.exchangeRate = exchangeRate;
            }

            public void setFinalBalance(String finalBalance) {
                this.finalBalance = finalBalance;
            }

            public void setFoundationFee(String foundationFee) {
                this.foundationFee = foundationFee;
            }

            public void setHistoryAllInOutMonery(String historyAllInOutMonery) {
                this.historyAllInOutMonery = historyAllInOutMonery;
            }

            public void setInOutMonery(String inOutMonery) {
                this.inOutMonery = inOutMonery;
            }

            public void setInitialInvestment(String initialInvestment) {
                this.initialInvestment = initialInvestment;
            }

            public void setMarginOccupancy(String marginOccupancy) {
                this.marginOccupancy = marginOccupancy;
            }

            public void setPositionAnd(String positionAnd) {
                this.positionAnd = positionAnd;
            }

            public void setRisk(String risk) {
                this.risk = risk;
            }

            public void setUnwindingProfitLoss(String unwindingProfitLoss) {
                this.unwindingProfitLoss = unwindingProfitLoss;
            }
        }

        /**
         * Declared without static, which makes it an inner class. Each instance holds a hidden
         * reference to the ZjzkInfoList it was created from and cannot be built with a plain new
         * outside such an instance. Its fourteen fields and accessors otherwise match the static
         * blocks.
         */
        public  class CurrencyList{
            private String additionalFee;
            private String allFee;
            private String availableFunds;
            private String beginningBalance;
            /**
             * Held as text, like the same field in every other block.
             */
            private String exchangeRate;
            private String finalBalance;
            private String foundationFee;
            private String historyAllInOutMonery;
            private String inOutMonery;
            private String initialInvestment;
            /**
             * Not linked to any other block's value.
             */
            private String marginOccupancy;
            private String positionAnd;
            private String risk;
            private String unwindingProfitLoss;

            /**
             * Getters return stored values, just as in the static blocks.
             */
            public String getAdditionalFee() {
                return additionalFee;
            }

            public String getAllFee() {
                return allFee;
            }

            public String getAvailableFunds() {
                return availableFunds;
            }

            public String getBeginningBalance() {
                return beginningBalance;
            }

            public String getExchangeRate() {
                return exchangeRate;
            }

            public String getFinalBalance() {
                return finalBalance;
            }

            public String getFoundationFee() {
                return foundationFee;
            }

            public String getHistoryAllInOutMonery() {
                return historyAllInOutMonery;
            }

            public String getInOutMonery() {
                return inOutMonery;
            }

            public String getInitialInvestment() {
                return initialInvestment;
            }

            public String getMarginOccupancy() {
                return marginOccupancy;
            }

            public String getPositionAnd() {
                return positionAnd;
            }

            public String getRisk() {
                return risk;
            }

            public String getUnwindingProfitLoss() {
                return unwindingProfitLoss;
            }

            /**
             * Setters store arguments unchanged; the hidden link to the enclosing ZjzkInfoList is
             * fixed at creation and is not affected by them.
             */
            public void setAdditionalFee(String additionalFee) {
                this.additionalFee = additionalFee;
            }

            public void setAllFee(String allFee) {
                this.allFee = allFee;
            }

            public void setAvailableFunds(String availableFunds) {
                this.availableFunds = availableFunds;
            }

            public void setBeginningBalance(String beginningBalance) {
                this.beginningBalance = beginningBalance;
            }

            public void setExchangeRate(String exchangeRate) {
                this.exchangeRate = exchangeRate;
            }

            public void setFinalBalance(String finalBalance) {
                this.finalBalance = finalBalance;
            }

            public void setFoundationFee(String foundationFee) {
                this.foundationFee = foundationFee;
            }

            public void setHistoryAllInOutMonery(String historyAllInOutMonery) {
                this.historyAllInOutMonery = historyAllInOutMonery;
            }

            public void setInOutMonery(String inOutMonery) {
                this.inOutMonery = inOutMonery;
            }

            public void setInitialInvestment(String initialInvestment) {
                this.initialInvestment = initialInvestment;
            }

            public void setMarginOccupancy(String marginOccupancy) {
                this.marginOccupancy = marginOccupancy;
            }

            public void setPositionAnd(String positionAnd) {
                this.positionAnd = positionAnd;
            }

            public void setRisk(String risk) {
                this.risk = risk;
            }

            public void setUnwindingProfitLoss(String unwindingProfitLoss) {
                this.unwindingProfitLoss = unwindingProfitLoss;
            }
        }
    }
}
