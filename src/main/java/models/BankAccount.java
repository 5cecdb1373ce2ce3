package models;

/**
 * One account of the bank change history (MultiTypeHolder 16).
 */
public class BankAccount {
    public String bankName, holderName, accountNumber, ifscCode, insertDate;
    public int verificationStatus, activeBanking;
}
