package SysaLin;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads the fields of a header's XML by XPath: load the XML, select a field, read its text.
 */
public class HeaderBase {
    protected final Object syncRoot = new Object();
    private boolean enabled;
    private Document document;
    private Node field;

    public HeaderBase(Object host, Object owner) {
    }

    public void reset() {
        document = null;
        field = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void load(String xml) throws ConnectorException {
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new ConnectorException(3001, "Cannot read the header: " + e.getMessage());
        }
    }

    /**
     * Done with the loaded document: it is released.
     */
    public void finish() {
        reset();
    }

    public boolean hasField(String xpath) throws ConnectorException {
        return find(xpath) != null;
    }

    /**
     * Selects the field for getFieldValue; an absent field selects nothing.
     */
    public void selectField(String xpath) throws ConnectorException {
        field = find(xpath);
    }

    public String getFieldValue() {
        return field == null ? "" : field.getTextContent();
    }

    private Node find(String xpath) {
        if (document == null)
            return null;
        try {
            return (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, document, XPathConstants.NODE);
        } catch (XPathExpressionException e) {
            throw new ConnectorException(3002, "Invalid field path " + xpath + ".");
        }
    }
}
