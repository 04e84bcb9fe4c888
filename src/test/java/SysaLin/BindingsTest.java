/*
 * Checks that ConnectionFactory keeps its constructor values, that wrapSource gives a
 * WrappedSource over the given source, and that SizedDefaults and EntityService keep their
 * defaults and config.
 */
package SysaLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BindingsTest {
    @Test
    public void factoryKeepsItsValuesAndWrapsEachSourceAnew() throws DataException {
        SecretValue password = new SecretValue();
        ConnectionFactory factory = new ConnectionFactory("domain", "user", password, 30);
        assertEquals("user", factory.user);
        assertSame(password, factory.password);
        RecordSource source = new RecordSource() { };
        WrappedSource view = (WrappedSource) ConnectionFactory.wrapSource(source);
        assertSame(source, view.source);
        // Two calls on one source must give distinct views, so views are never reused.
        assertNotSame(view, ConnectionFactory.wrapSource(source));
    }

    @Test
    public void bindingsKeepTheirDefaultsAndConfig() {
        SizedDefaults sized = new SizedDefaults();
        assertEquals(12, sized.size);
        assertEquals(4, sized.scale);
        ServiceConfig config = new ServiceConfig();
        assertSame(config, new EntityService(config).config);
    }
}
