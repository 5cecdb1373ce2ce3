package passbook;

/**
 * One passbook row (TaskDispatcher 17).
 */
public class TransactionItem {
    public String previousAmount, amount, currentAmount, transactionType, transactionNote, insertDate;
}
