/*
 * Exercises SsoConnector's string config calls against a local StandIn sign-in endpoint: the
 * cookie is obtained by sending the assertion's token, the raw request and response are kept,
 * settings are read back after they are written, and an empty URN or an unknown name is refused
 * with a ConnectorException code.
 */
package SysaLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;

import stubs.StandIn;

public class SsoConnectorTest {
    private final StandIn standIn;
    private final SsoConnector connector = new SsoConnector(null, null);

    public SsoConnectorTest() throws Exception {
        // Port 0 lets the server pick a free port, which getPort reads back.
        standIn = new StandIn(0);
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void cookieIsExchangedForTheAssertion() {
        connector.setApplicationUrn("http://localhost:" + standIn.getPort());
        // Only the element's text is the token, sent after BPOSIDCRL in the Authorization header.
        connector.setAssertion("<wsse:BinarySecurityToken Id=\"t\">t=abc&p=1</wsse:BinarySecurityToken>");
        // The StandIn URL-encodes the token into its cookie, so "=" and "&" come back as %3D and
        // %26.
        assertEquals("SignIn=t%3Dabc%26p%3D1", connector.config("SPOnlineCookie"));
        assertTrue(connector.config("RawRequest").contains("GET http://localhost:" + standIn.getPort() + "/_vti_bin/idcrl.svc/ HTTP/1.1\r\n"
            + "Authorization: BPOSIDCRL t=abc&p=1\r\n"));
        assertTrue(connector.config("RawResponse").startsWith("HTTP/1.1 200 OK\r\n"));
    }

    @Test
    public void settingsAreWrittenAndReadBack() {
        connector.config("DecryptAssertion=true");
        connector.config("UserRealm=realm");
        connector.config("SSODomain=example.test");
        connector.config("AssertionXPath=/Response/Assertion");
        // Names are matched ignoring case, and the boolean is read back as the text "true".
        assertEquals("true", connector.config("decryptassertion"));
        assertEquals("realm", connector.config("UserRealm"));
        assertEquals("example.test", connector.config("SSODomain"));
        assertEquals("/Response/Assertion", connector.config("AssertionXPath"));
        assertEquals("0", connector.config("AssertionAudienceCount"));
    }

    @Test
    public void emptyUrnAndUnknownSettingsAreRefused() {
        // No URN is set in this test, so reading the cookie is refused with 602, and RawRequest
        // stays empty.
        assertRefused("SPOnlineCookie", 602);
        assertEquals("", connector.config("RawRequest"));
        assertRefused("NoSuchSetting", 601);
    }

    private void assertRefused(String setting, int code) {
        try {
            connector.config(setting);
            fail(setting + " was read");
        } catch (ConnectorException e) {
            assertEquals(code, e.getCode());
        }
    }
}
