/*
 * Connector that holds SSO settings such as the application URN, security token and assertion, and
 * exposes them through named properties. Reading SPOnlineCookie sends a GET to an IDCRL endpoint
 * under the application URN, with the assertion in the Authorization header, and returns the first
 * response cookie. Each such exchange is appended to raw request and response logs, which can be
 * read back as properties. The listener callbacks do nothing.
 */
package SysaLin;

import java.util.Vector;

public class SsoConnector extends BaseConnector implements SsoListener {
	public final static String AUDIENCE_COUNT = "AssertionAudienceCount";
	public final static String AUDIENCE_VALUE = "AssertionAudienceValue";
	public final static String DECRYPT_ASSERTION = "DecryptAssertion";
	public final static String RAW_REQUEST = "RawRequest";
	public final static String RAW_RESPONSE = "RawResponse";
	public final static String ASSERTION_XPATH = "AssertionXPath";
	public final static String ENCRYPTED_ASSERTION_XPATH = "EncryptedAssertionXPath";
	public final static String USER_REALM_PROP = "UserRealm";
	public final static String SSO_DOMAIN = "SSODomain";
	public final static String IDCRL_TYPE = "IDCRL_Type";
	public final static String IDCRL_ENDPOINT = "IDCRL_EndPoint";
	public final static String IDCRL_ROOT_DOMAIN = "IDCRL_RootDomain";
	public final static String IDCRL_POLICY = "IDCRL_Policy";
	public final static String SPONLINE_COOKIE = "SPOnlineCookie";
	private int retryLimit = 5;
	private String applicationUrn = "";
	private String FormsBasedAuthCredentialsPage = "";
	private int count;
	private Vector items;
	/**
	 * Backs the AssertionAudienceCount and AssertionAudienceValue properties.
	 */
	private StringList audience = new StringList();
	private String securityToken = "";
	private String assertion = "";
	private ConnectorHost context;
	private HeaderBase client;
	private boolean decryptAssertion;
	/**
	 * Both logs start null and are created on first append; reading them before any exchange
	 * yields an empty string.
	 */
	private StringBuffer rawRequest;
	private StringBuffer rawResponse;
	private String ssoDomain;
	private String nameClaimUri = "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/name";
	private String assertionXPath = "/Assertion";
	private String encryptedAssertionXPath = "/EncryptedAssertion";
	private String idcrlType = "";
	private String idcrlEndpoint = "";
	private String idcrlRootDomain = "";
	private String idcrlPolicy = "";
	/**
	 * ns must be a ConnectorHost because of the cast here; the client header is enabled so
	 * setCredential can select fields on it.
	 */
	public SsoConnector(Object ns, Object connector) {
		super(ns, connector);
		client = new HeaderBase(this, connector);
        client.setEnabled(true);
        context = (ConnectorHost)ns;
		items = new Vector();
		count = 0;
		setActive(true);
	}


	public String getApplicationUrn() {
		return applicationUrn;
	}
	public void setApplicationUrn(String s) {
		applicationUrn = s;
	}

	public String getSecurityToken() {
		return securityToken;
	}
	public void setSecurityToken(String s) {
		securityToken = s;
	}
	@Override
	protected String getProperty(PropertyAccess pi) throws ConnectorException {
		if (pi.isNamed(DECRYPT_ASSERTION)) {
			if (pi.isGet())
				return "" + decryptAssertion;
			decryptAssertion = pi.getBoolean();
		} else if (pi.isNamed(RAW_REQUEST)) {
			if (pi.isGet())
				return "" + (rawRequest == null ? "" : rawRequest.toString());
		} else if (pi.isNamed(RAW_RESPONSE)) {
			if (pi.isGet())
				return "" + (rawResponse == null ? "" : rawResponse.toString());
		} else if (pi.isNamed(USER_REALM_PROP)) {
			if (pi.isGet())
				return "" + getSecurityToken();
			setSecurityToken(pi.getString());
		} else if (pi.isNamed(SSO_DOMAIN)) {
			if (pi.isGet())
				return ssoDomain;
			ssoDomain = pi.getString();
		} else if (pi.isNamed(IDCRL_TYPE)) {
			if (pi.isGet())
				return "" + idcrlType;
		} else if (pi.isNamed(IDCRL_ENDPOINT)) {
			if (pi.isGet())
				return "" + idcrlEndpoint;
		} else if (pi.isNamed(IDCRL_ROOT_DOMAIN)) {
			if (pi.isGet())
				return "" + idcrlRootDomain;
		} else if (pi.isNamed(IDCRL_POLICY)) {
			if (pi.isGet())
				return "" + idcrlPolicy;
		}else if(pi.isNamed(SPONLINE_COOKIE)){
			// Both a get and a set of this name send a network request.
			return getSpOnlineCookie();
		} else if (pi.isNamed(ASSERTION_XPATH)) {
			if (pi.isGet())
				return assertionXPath;
			assertionXPath = pi.getString();
		} else if (pi.isNamed(ENCRYPTED_ASSERTION_XPATH)) {
			if (pi.isGet())
				return encryptedAssertionXPath;
			encryptedAssertionXPath = pi.getString();
		} else if (pi.isNamed(AUDIENCE_COUNT) && pi.isGet()) {
			return audience.size() + "";
		} else if (pi.isNamed(AUDIENCE_VALUE) && pi.isGet()) {
			// Returns the audience entry at the index carried by the property access.
			return audience.get(pi.getIndex());
		} else {
			return super.getProperty(pi);
		}
		return "";
	}

	public String getAssertion() {
		return assertion;
	}
	public void setAssertion(String s) {
		assertion = s;
	}

    /**
     * Fails with code 602 unless the application URN is set, because it starts the request URL.
     * With no IDCRL endpoint the path /_vti_bin/idcrl.svc/ is used, and with no IDCRL type
     * BPOSIDCRL is used.
     */
    private String getSpOnlineCookie() {
        String cookie="";
        String userUrn = getApplicationUrn();
        if (StringHelper.isEmpty(userUrn))
            throw new ConnectorException(602, "Application URN must be set.");
        String endPoint= idcrlEndpoint;
        if(StringHelper.isEmpty(endPoint))
            endPoint = "/_vti_bin/idcrl.svc/";
        // This local copy shadows the field; e.g. <wsse:BinarySecurityToken
        // Id="x">abc</wsse:BinarySecurityToken> reduces to abc, cutting after the first > and
        // before the last </.
        String assertion = getAssertion();
        // keep only the token text inside the wrapping element
        if(assertion.startsWith("<wsse:BinarySecurityToken"))
            assertion = assertion.substring(assertion.indexOf('>')+1, assertion.lastIndexOf("</"));
        this.setPostData(postData);
        setMode(1);
        setCharset("utf-8");
        String idcrlType = this.idcrlType;
        if(StringHelper.isEmpty(idcrlType))
            idcrlType="BPOSIDCRL";
        // For example, the header value becomes BPOSIDCRL abc.
        setAuthorization(idcrlType + " " + assertion);
        setOtherHeaders("");
        // The finally block logs the exchange even when sendGet throws; if the reply sets no
        // cookies the result stays empty.
        try {
            sendGet(userUrn + endPoint);
            if (getCookieCount() > 0)
                cookie = getCookie(0).toString();
        } finally {
            appendRequestLog();
            appendResponseLog();
        }
        return cookie;
    }

	/**
	 * Logs the body sent, using requestData over postData, then the request headers and a
	 * separator, so repeated calls accumulate.
	 */
	private void appendRequestLog() {
		if (rawRequest==null)
			rawRequest = new StringBuffer();
		byte[]content = requestData!=null?requestData:postData;
		rawRequest.append(StringHelper.toText(content));
		rawRequest.append(StringHelper.toText(requestHeaders.getContent()));
		rawRequest.append("\r\n");
		rawRequest.append("====================\r\n");
	}
	/**
	 * Logs the status line, response headers and body, each followed by CRLF, then the same
	 * separator.
	 */
	private void appendResponseLog() {
		if (rawResponse==null)
			rawResponse = new StringBuffer();
		rawResponse.append(getStatusLine());
		rawResponse.append("\r\n");
		rawResponse.append(getResponseHeaders());
		rawResponse.append("\r\n");
		rawResponse.append(StringHelper.toText(getResponseBody()));
		rawResponse.append("\r\n");
		rawResponse.append("====================\r\n");
	}

	@Override
	public void onMessage(String arg0) {
	}

	@Override
	public void onStatus(String arg0) {
	}

	@Override
	public void onEntry(String arg0, String arg1, String arg2, boolean arg3) {
	}

	@Override
	public void onStart(String arg0) {
	}

	@Override
	public void onValues(String arg0, String[] arg1) {
	}

	@Override
	public void onEnd(String arg0) {
	}

	@Override
	public void onNotice(String arg0) {
	}

	@Override
	public void onTrace(String arg0) {
	}

	@Override
	public void onPair(String arg0, String arg1) {
	}

	@Override
	public void onEntryChanged(String arg0, String arg1, String arg2, boolean arg3) {
	}

	@Override
	public void onHeader(String arg0, String arg1) {
	}
	/**
	 * Selects the named field on the shared client header.
	 */
	public void setCredential(String s) {
		this.client.selectField(s);
	}
	/**
	 * These four methods each throw code -1 for any argument.
	 */
	public void unsupportedL(String arg0) {
		throw new ConnectorException(-1, "not supported.");
	}
	public void unsupportedM(String arg0) {
		throw new ConnectorException(-1, "not supported.");
	}
	public void unsupportedO(String arg0) {
		throw new ConnectorException(-1, "not supported.");
	}
	
	public void unsupportedP(String arg0) {
		throw new ConnectorException(-1, "not supported.");
	}

}
