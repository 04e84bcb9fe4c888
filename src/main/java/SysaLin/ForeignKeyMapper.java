/*
 * Supplies fixed foreign key definitions for named tables. getForeignKeys compares the requested
 * table name against a list of table names. When the inherited columns map has no entry for the
 * expected key column, it returns a one-element list naming that column and the table and column
 * it references. Most rules point at the referenced table's Id or id column, and tables outside
 * the list get an empty list. The constructor only forwards its connection and callback to
 * SchemaMapper.
 */
package SysaLin;

import java.util.ArrayList;

/**
 * Declares no fields of its own; its only behavior beyond SchemaMapper is the getForeignKeys
 * override, which reads the inherited columns map.
 */
public class ForeignKeyMapper extends SchemaMapper {

    /**
     * Passes both arguments straight to SchemaMapper and keeps nothing here; getForeignKeys in
     * this class never touches the connection.
     */
    public ForeignKeyMapper(ConnectionContext connection, BuilderCallback builderCallback) {
        super(connection, builderCallback);
    }

    /**
     * Works as one else-if chain tested from top to bottom. A branch fires only when
     * StringCompare.matches accepts the table name and the columns map has no key equal to that
     * branch's key column; it then adds exactly one ForeignKey. If the name matches but the column
     * key is present, that branch is skipped and the remaining tests still run, so the result
     * holds zero or one entry. Example: for InvoiceListPayments with no InvoiceId key in columns,
     * the result is [ForeignKey(InvoiceId, Invoices, Id)].
     */
    @Override
    public ArrayList<ForeignKey> getForeignKeys(String table) throws SchemaException {

        // Built fresh on every call and returned even when no branch fires, so the caller gets an
        // empty list rather than null for an unlisted table.
        ArrayList<ForeignKey> keyDefs = new ArrayList<ForeignKey>();

        // Each branch passes three strings in the same order: key column, referenced table,
        // referenced column. The local variable names vary from branch to branch, but that
        // argument order does not.
        if (StringCompare.matches(table, "ContactPersons") && !columns.containsKey("ContactId")) {
            // ContactPersons, ContactContactPersons, ContactListComments and the three
            // ContactsGetMailContent tables further down all map ContactId to Contacts.Id. They
            // are separate branches only because each tests a different table name.
            String contactId = "ContactId";
            String refId = "Id";
            String refTable = "Contacts";
            keyDefs.add(new ForeignKey(contactId, refTable, refId));
        } else if (StringCompare.matches(table, "ContactContactPersons") && !columns.containsKey("ContactId")) {
            String contactId = "ContactId";
            String refId = "Id";
            String refTable = "Contacts";
            keyDefs.add(new ForeignKey(contactId, refTable, refId));
        } else if (StringCompare.matches(table, "ContactListComments") && !columns.containsKey("ContactId")) {
            String contactId = "ContactId";
            String refId = "Id";
            String refTable = "Contacts";
            keyDefs.add(new ForeignKey(contactId, refTable, refId));
        } else if (StringCompare.matches(table, "CreditNoteGetMailContent") && !columns.containsKey("CreditNoteId")) {
            // The CreditNote mail-content and mail-history tables map CreditNoteId to
            // CreditNotes.Id. The later CreditNotesComments, CreditNoteRefund, CreditNotesInvoices
            // and CreditNotesTaxes branches produce the same key, while CreditNoteInvoicesCredited
            // and CreditNotesLineItems pass the referenced column as id.
            String creditNoteId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "Id";
            keyDefs.add(new ForeignKey(creditNoteId, refTable, refId));
        } else if (StringCompare.matches(table, "CreditNoteGetMailContentToContacts") && !columns.containsKey("CreditNoteId")) {
            String creditNoteId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "Id";
            keyDefs.add(new ForeignKey(creditNoteId, refTable, refId));
        } else if (StringCompare.matches(table, "CreditNotesGetMailContentEmailTemplates") && !columns.containsKey("CreditNoteId")) {
            String creditNoteId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "Id";
            keyDefs.add(new ForeignKey(creditNoteId, refTable, refId));
        } else if (StringCompare.matches(table, "CreditNotesGetMailContentFromEmails") && !columns.containsKey("CreditNoteId")) {
            String creditNoteId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "Id";
            keyDefs.add(new ForeignKey(creditNoteId, refTable, refId));
        } else if (StringCompare.matches(table, "CreditNoteGetMailHistory") && !columns.containsKey("CreditNoteId")) {
            String creditNoteId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "Id";
            keyDefs.add(new ForeignKey(creditNoteId, refTable, refId));
        } else if (StringCompare.matches(table, "ContactsGetMailContentFromEmails") && !columns.containsKey("ContactId")) {
            // These branches sit after the CreditNote ones but give the same ContactId to
            // Contacts.Id key as the first three branches.
            String contactId = "ContactId";
            String refId = "Id";
            String refTable = "Contacts";
            keyDefs.add(new ForeignKey(contactId, refTable, refId));
        } else if (StringCompare.matches(table, "ContactsGetMailContentToContacts") && !columns.containsKey("ContactId")) {
            String contactId = "ContactId";
            String refId = "Id";
            String refTable = "Contacts";
            keyDefs.add(new ForeignKey(contactId, refTable, refId));
        } else if (StringCompare.matches(table, "ContactsGetMailContent") && !columns.containsKey("ContactId")) {
            String contactId = "ContactId";
            String refId = "Id";
            String refTable = "Contacts";
            keyDefs.add(new ForeignKey(contactId, refTable, refId));
        } else if (StringCompare.matches(table, "InvoiceGetMailContent") && !columns.containsKey("InvoiceId")) {
            // InvoiceId maps to Invoices.Id for the mail, payment, payment-reminder, comment,
            // bill-credited and line-item tables. InvoicesTaxes and InvoicesContactPersons further
            // down pass the referenced column as id instead.
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "InvoicesGetMailContentEmailTemplates") && !columns.containsKey("InvoiceId")) {
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "InvoicesGetMailContentFromEmails") && !columns.containsKey("InvoiceId")) {
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "InvoicesGetMailContentToContacts") && !columns.containsKey("InvoiceId")) {
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "InvoiceListPayments") && !columns.containsKey("InvoiceId")) {
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "InvoicesGetPaymentReminderMailContent") && !columns.containsKey("InvoiceId")) {
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "RetainerInvoiceGetMailContentToContacts") && !columns.containsKey("RetainerInvoiceId")) {
            // RetainerInvoiceId maps to RetainerInvoices. The mail, payment-gateway and payment
            // branches reference Id, while the comments, taxes and line-item branches reference
            // id.
            String retinvoiceId = "RetainerInvoiceId";
            String refTable = "RetainerInvoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(retinvoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "RetainerInvoicesPaymentOptionsPaymentGateways") && !columns.containsKey("RetainerInvoiceId")) {
            String retinvoiceId = "RetainerInvoiceId";
            String refTable = "RetainerInvoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(retinvoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "RetainerInvoiceGetMailContentFromEmails") && !columns.containsKey("RetainerInvoiceId")) {
            String retinvoiceId = "RetainerInvoiceId";
            String refTable = "RetainerInvoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(retinvoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "RetainerInvoiceGetMailContent") && !columns.containsKey("RetainerInvoiceId")) {
            String retinvoiceId = "RetainerInvoiceId";
            String refTable = "RetainerInvoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(retinvoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "SalesReturnReceiveLineItems") && !columns.containsKey("SalesReturnId")) {
            // These three branches use the spelling SalesReturnId and the table SalesReturns. The
            // later SalesReturnsLineItems and SalesReturnsComments branches check and emit
            // SalesreturnId and Salesreturns. Each branch tests the columns map with exactly the
            // spelling it emits.
            String srId = "SalesReturnId";
            String refTable = "SalesReturns";
            String refId = "Id";
            keyDefs.add(new ForeignKey(srId, refTable, refId));
        } else if (StringCompare.matches(table, "SalesReturnsCreditNotes") && !columns.containsKey("SalesReturnId")) {
            String srId = "SalesReturnId";
            String refTable = "SalesReturns";
            String refId = "Id";
            keyDefs.add(new ForeignKey(srId, refTable, refId));
        } else if (StringCompare.matches(table, "SalesReturnsSalesReceives") && !columns.containsKey("SalesReturnId")) {
            String srId = "SalesReturnId";
            String refTable = "SalesReturns";
            String refId = "Id";
            keyDefs.add(new ForeignKey(srId, refTable, refId));
        } else if (StringCompare.matches(table, "TransferOrderLineItems") && !columns.containsKey("TransferOrderId")) {
            // TransferOrderLineItems is the only table in this chain that refers to
            // TransferOrders.
            String trId = "TransferOrderId";
            String refTable = "TransferOrders";
            String refId = "Id";
            keyDefs.add(new ForeignKey(trId, refTable, refId));
        } else if (StringCompare.matches(table, "RetainerInvoiceListPayments") && !columns.containsKey("RetainerInvoiceId")) {
            String invoiceId = "RetainerInvoiceId";
            String refTable = "RetainerInvoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "InvoiceComments") && !columns.containsKey("InvoiceId")) {
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "RetainerInvoicesComments") && !columns.containsKey("RetainerInvoiceId")) {
            String invoiceId = "RetainerInvoiceId";
            String refTable = "RetainerInvoices";
            String refId = "id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "CreditNotesComments") && !columns.containsKey("CreditNoteId")) {
            String creditId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "Id";
            keyDefs.add(new ForeignKey(creditId, refTable, refId));
        } else if (StringCompare.matches(table, "CreditNoteRefund") && !columns.containsKey("CreditNoteId")) {
            String creditId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "Id";
            keyDefs.add(new ForeignKey(creditId, refTable, refId));
            
        } else if (StringCompare.matches(table, "CreditNoteInvoicesCredited") && !columns.containsKey("CreditNoteId")) {
            String creditId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "id";
            keyDefs.add(new ForeignKey(creditId, refTable, refId));
            
        } else if (StringCompare.matches(table, "InvoicesBillCredited") && !columns.containsKey("InvoiceId")) {
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
            
        } else if (StringCompare.matches(table, "VendorCreditsBillCredited") && !columns.containsKey("VendorCreditId")) {
            // VendorCreditId maps to VendorCredits. Only the bill-credited and documents branches
            // reference Id; the comments, line-item, refund and line-item-tag branches reference
            // id.
            String vendorCreditId = "VendorCreditId";
            String refTable = "VendorCredits";
            String refId = "Id";
            keyDefs.add(new ForeignKey(vendorCreditId, refTable, refId));
            
        } else if (StringCompare.matches(table, "VendorCreditsComments") && !columns.containsKey("VendorCreditId")) {
            String vendorCreditId = "VendorCreditId";
            String refTable = "VendorCredits";
            String refId = "id";
            keyDefs.add(new ForeignKey(vendorCreditId, refTable, refId));
            
        } else if (StringCompare.matches(table, "VendorCreditsLineItems") && !columns.containsKey("VendorCreditId")) {
            String vendorCreditId = "VendorCreditId";
            String refTable = "VendorCredits";
            String refId = "id";
            keyDefs.add(new ForeignKey(vendorCreditId, refTable, refId));
            
        } else if (StringCompare.matches(table, "VendorCreditRefund") && !columns.containsKey("VendorCreditId")) {
            String vendorCreditId = "VendorCreditId";
            String refTable = "VendorCredits";
            String refId = "id";
            keyDefs.add(new ForeignKey(vendorCreditId, refTable, refId));
            
        } else if (StringCompare.matches(table, "VendorCreditsLineItemsTags") && !columns.containsKey("VendorCreditId")) {
            String vendorCreditId = "VendorCreditId";
            String refTable = "VendorCredits";
            String refId = "id";
            keyDefs.add(new ForeignKey(vendorCreditId, refTable, refId));
            
        } else if (StringCompare.matches(table, "CreditNotesLineItems") && !columns.containsKey("CreditNoteId")) {
            String creditNoteId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "id";
            keyDefs.add(new ForeignKey(creditNoteId, refTable, refId));
            
        } else if (StringCompare.matches(table, "PackageLineItems") && !columns.containsKey("PackageId")) {
            // The local is named creditNoteId but holds PackageId, which references Packages.id,
            // the same key the PackagesContactPersons branch builds.
            String creditNoteId = "PackageId";
            String refTable = "Packages";
            String refId = "id";
            keyDefs.add(new ForeignKey(creditNoteId, refTable, refId));
            
        } else if (StringCompare.matches(table, "InvoicesLineItems") && !columns.containsKey("InvoiceId")) {
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "Id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
            
        } else if (StringCompare.matches(table, "CompositeItemsMappedItems") && !columns.containsKey("CompositeItemId")) {
            // Mapped items and tax preferences point CompositeItemId at CompositeItems.Id. Bundle
            // line items instead use BundleId against the separate CompositeItemsBundles table.
            String compositeItemId = "CompositeItemId";
            String refTable = "CompositeItems";
            String refId = "Id";
            keyDefs.add(new ForeignKey(compositeItemId, refTable, refId));
            
        } else if (StringCompare.matches(table, "CompositeItemsTaxPreferences") && !columns.containsKey("CompositeItemId")) {
            String compositeItemId = "CompositeItemId";
            String refTable = "CompositeItems";
            String refId = "Id";
            keyDefs.add(new ForeignKey(compositeItemId, refTable, refId));
            
        } else if (StringCompare.matches(table, "CompositeItemsBundlesLineItems") && !columns.containsKey("BundleId")) {
            String bundleId = "BundleId";
            String refTable = "CompositeItemsBundles";
            String refId = "Id";
            keyDefs.add(new ForeignKey(bundleId, refTable, refId));
            
        } else if (StringCompare.matches(table, "OrganizationAddress") && !columns.containsKey("OrganizationId")) {
            // The only branch whose referenced column is neither Id nor id: OrganizationId
            // references the column of the same name in Organizations.
            String organizationId = "OrganizationId";
            String refTable = "Organizations";
            String refId = "OrganizationId";
            keyDefs.add(new ForeignKey(organizationId, refTable, refId));
            
        } else if (StringCompare.matches(table, "SalesOrderTaxes") && !columns.containsKey("SalesOrderId")) {
            // Taxes, documents and line items for sales orders all map SalesOrderId to
            // SalesOrders.Id.
            String salesOrderId = "SalesOrderId";
            String refTable = "SalesOrders";
            String refId = "Id";
            keyDefs.add(new ForeignKey(salesOrderId, refTable, refId));
            
        } else if (StringCompare.matches(table, "SalesOrderDocuments") && !columns.containsKey("SalesOrderId")) {
            String salesOrderId = "SalesOrderId";
            String refTable = "SalesOrders";
            String refId = "Id";
            keyDefs.add(new ForeignKey(salesOrderId, refTable, refId));
            
        } else if (StringCompare.matches(table, "SalesOrderLineItems") && !columns.containsKey("SalesOrderId")) {
            String salesOrderId = "SalesOrderId";
            String refTable = "SalesOrders";
            String refId = "Id";
            keyDefs.add(new ForeignKey(salesOrderId, refTable, refId));
            
        } else if (StringCompare.matches(table, "CustomerPaymentsInvoices") && !columns.containsKey("CustomerPaymentId")) {
            // This table is keyed on the payment side: CustomerPaymentId references
            // CustomerPayments.Id.
            String customerPaymentId = "CustomerPaymentId";
            String refTable = "CustomerPayments";
            String refId = "Id";
            keyDefs.add(new ForeignKey(customerPaymentId, refTable, refId));
            
        } else if (StringCompare.matches(table, "CreditNotesInvoices") && !columns.containsKey("CreditNoteId")) {
            String creditNoteId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "Id";
            keyDefs.add(new ForeignKey(creditNoteId, refTable, refId));
            
        } else if (StringCompare.matches(table, "CreditNotesTaxes") && !columns.containsKey("CreditNoteId")) {
            String creditNoteId = "CreditNoteId";
            String refTable = "CreditNotes";
            String refId = "Id";
            keyDefs.add(new ForeignKey(creditNoteId, refTable, refId));
            
        } else if (StringCompare.matches(table, "VendorCreditsDocuments") && !columns.containsKey("VendorCreditId")) {
            String vendorCreditId = "VendorCreditId";
            String refTable = "VendorCredits";
            String refId = "Id";
            keyDefs.add(new ForeignKey(vendorCreditId, refTable, refId));
            
        } else if (StringCompare.matches(table, "ItemGroupsAttributes") && !columns.containsKey("GroupId")) {
            // GroupId references ItemGroups, through id for attributes and items but Id for
            // attribute options.
            String groupId = "GroupId";
            String refTable = "ItemGroups";
            String refId = "id";
            keyDefs.add(new ForeignKey(groupId, refTable, refId));

        } else if (StringCompare.matches(table, "ItemGroupsAttributeOptions") && !columns.containsKey("GroupId")) {
            String groupId = "GroupId";
            String refTable = "ItemGroups";
            String refId = "Id";
            keyDefs.add(new ForeignKey(groupId, refTable, refId));

        } else if (StringCompare.matches(table, "ItemGroupsItems") && !columns.containsKey("GroupId")) {
            String groupId = "GroupId";
            String refTable = "ItemGroups";
            String refId = "id";
            keyDefs.add(new ForeignKey(groupId, refTable, refId));

        } else if (StringCompare.matches(table, "ItemTaxPreferences") && !columns.containsKey("ItemId")) {
            String itemId = "ItemId";
            String refTable = "Items";
            String refId = "id";
            keyDefs.add(new ForeignKey(itemId, refTable, refId));

        } else if (StringCompare.matches(table, "InventoryAdjustmentsLineItems") && !columns.containsKey("InventoryAdjustmentsId")) {
            // The key column is InventoryAdjustmentsId, with the plural s; both the containsKey
            // test and the ForeignKey use that exact name.
            String adjustmentId = "InventoryAdjustmentsId";
            String refTable = "InventoryAdjustments";
            String refId = "Id";
            keyDefs.add(new ForeignKey(adjustmentId, refTable, refId));

        } else if (StringCompare.matches(table, "PackagesContactPersons") && !columns.containsKey("PackageId")) {
            String pckgId = "PackageId";
            String refTable = "Packages";
            String refId = "id";
            keyDefs.add(new ForeignKey(pckgId, refTable, refId));
            
        } else if (StringCompare.matches(table, "ShipmentOrdersTaxes") && !columns.containsKey("ShipmentOrderId")) {
            // ShipmentOrderId references ShipmentOrders, through id for taxes and Id for line
            // items.
            String shipmentOrderId = "ShipmentOrderId";
            String refTable = "ShipmentOrders";
            String refId = "id";
            keyDefs.add(new ForeignKey(shipmentOrderId, refTable, refId));
        } else if (StringCompare.matches(table, "ShipmentOrdersLineItems") && !columns.containsKey("ShipmentOrderId")) {
            String shipmentOrderId = "ShipmentOrderId";
            String refTable = "ShipmentOrders";
            String refId = "Id";
            keyDefs.add(new ForeignKey(shipmentOrderId, refTable, refId));
        } else if (StringCompare.matches(table, "InvoicesTaxes") && !columns.containsKey("InvoiceId")) {
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "InvoicesContactPersons") && !columns.containsKey("InvoiceId")) {
            String invoiceId = "InvoiceId";
            String refTable = "Invoices";
            String refId = "id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "RetainerInvoicesTaxes") && !columns.containsKey("RetainerInvoiceId")) {
            String invoiceId = "RetainerInvoiceId";
            String refTable = "RetainerInvoices";
            String refId = "id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "RetainerInvoicesLineItems") && !columns.containsKey("RetainerInvoiceId")) {
            String invoiceId = "RetainerInvoiceId";
            String refTable = "RetainerInvoices";
            String refId = "id";
            keyDefs.add(new ForeignKey(invoiceId, refTable, refId));
        } else if (StringCompare.matches(table, "SalesReturnsLineItems") && !columns.containsKey("SalesreturnId")) {
            String srId = "SalesreturnId";
            String refTable = "Salesreturns";
            String refId = "id";
            keyDefs.add(new ForeignKey(srId, refTable, refId));
        } else if (StringCompare.matches(table, "SalesReturnsComments") && !columns.containsKey("SalesreturnId")) {
            String srId = "SalesreturnId";
            String refTable = "Salesreturns";
            String refId = "id";
            keyDefs.add(new ForeignKey(srId, refTable, refId));
        } else if (StringCompare.matches(table, "BillPayments") && !columns.containsKey("BillId")) {
            // Payments, taxes, line items and vendor credits of bills all map BillId to Bills.id.
            String billId = "BillId";
            String refTable = "Bills";
            String refId = "id";
            keyDefs.add(new ForeignKey(billId, refTable, refId));
        } else if (StringCompare.matches(table, "BillTaxes") && !columns.containsKey("BillId")) {
            String billId = "BillId";
            String refTable = "Bills";
            String refId = "id";
            keyDefs.add(new ForeignKey(billId, refTable, refId));
        } else if (StringCompare.matches(table, "BillLineItems") && !columns.containsKey("BillId")) {
            String billId = "BillId";
            String refTable = "Bills";
            String refId = "id";
            keyDefs.add(new ForeignKey(billId, refTable, refId));
        } else if (StringCompare.matches(table, "BillVendorCredits") && !columns.containsKey("BillId")) {
            String billId = "BillId";
            String refTable = "Bills";
            String refId = "id";
            keyDefs.add(new ForeignKey(billId, refTable, refId));
        } else if (StringCompare.matches(table, "PurchaseReceiveLineItems") && !columns.containsKey("ReceiveId")) {
            // The key column here is ReceiveId, matched against PurchaseReceives.Id.
            String receiveId = "ReceiveId";
            String refTable = "PurchaseReceives";
            String refId = "Id";
            keyDefs.add(new ForeignKey(receiveId, refTable, refId));
        } else if (StringCompare.matches(table, "PurchaseOrderPurchaseReceives") && !columns.containsKey("PurchaseOrderId")) {
            // Receives, line items, taxes, documents and bills of purchase orders all map
            // PurchaseOrderId to PurchaseOrders.id.
            String purchaseOrderId = "PurchaseOrderId";
            String refTable = "PurchaseOrders";
            String refId = "id";
            keyDefs.add(new ForeignKey(purchaseOrderId, refTable, refId));
        } else if (StringCompare.matches(table, "PurchaseOrderLineItems") && !columns.containsKey("PurchaseOrderId")) {
            String purchaseOrderId = "PurchaseOrderId";
            String refTable = "PurchaseOrders";
            String refId = "id";
            keyDefs.add(new ForeignKey(purchaseOrderId, refTable, refId));
           
        } else if (StringCompare.matches(table, "PurchaseOrderTaxes") && !columns.containsKey("PurchaseOrderId")) {
            String purchaseOrderId = "PurchaseOrderId";
            String refTable = "PurchaseOrders";
            String refId = "id";
            keyDefs.add(new ForeignKey(purchaseOrderId, refTable, refId));
            
        } else if (StringCompare.matches(table, "PurchaseOrderDocuments") && !columns.containsKey("PurchaseOrderId")) {
            String purchaseOrderId = "PurchaseOrderId";
            String refTable = "PurchaseOrders";
            String refId = "id";
            keyDefs.add(new ForeignKey(purchaseOrderId, refTable, refId));
            
        } else if (StringCompare.matches(table, "PurchaseOrderBills") && !columns.containsKey("PurchaseOrderId")) {
            String purchaseOrderId = "PurchaseOrderId";
            String refTable = "PurchaseOrders";
            String refId = "id";
            keyDefs.add(new ForeignKey(purchaseOrderId, refTable, refId));
            
        } else if (StringCompare.matches(table, "PriceBookItems") && !columns.containsKey("PricebookId")) {
            // The key column is spelled PricebookId while the referenced table is PriceBooks; the
            // containsKey test uses the same PricebookId spelling.
            String priceBookId = "PricebookId";
            String refTable = "PriceBooks";
            String refId = "Id";
            keyDefs.add(new ForeignKey(priceBookId, refTable, refId));
        } else if (StringCompare.matches(table, "TaxGroups") && !columns.containsKey("Id")) {
            // TaxGroups has no separate key column: its own Id references Taxes.Id. Because the
            // containsKey test is on Id, a columns map that already holds Id suppresses this key.
            String taxgroupId = "Id";
            String refTable = "Taxes";
            String refId = "Id";
            // Passed as the fourth ForeignKey argument: a WHERE filter in bracket-quoted SQL form
            // selecting referenced rows whose TaxType equals tax_group. It is the only branch that
            // supplies one.
            String constraint = "WHERE [TaxType] = 'tax_group'";
            keyDefs.add(new ForeignKey(taxgroupId, refTable, refId, constraint));
        }

   
        // Nothing is cached between calls; the columns map is read again on each call, so changes
        // to it show up on the next lookup.
        return keyDefs;
    }
}
