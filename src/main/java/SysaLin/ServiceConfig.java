/*
 * Settings object that an EntityService is built with and keeps as its config.
 */
package SysaLin;

public class ServiceConfig {
}
