/*
 * Keeps four certificates as PEM text, each in a public string constant named for an environment:
 * UAT, DEV, QA and PD. The class only stores them; nothing here selects, parses or checks one.
 * Each value is a whole PEM block made of a BEGIN CERTIFICATE line, a base64 body and an END
 * CERTIFICATE line. That is the text form an X.509 CertificateFactory reads from the string's
 * bytes. Each value is built only from concatenated literals, so it is a compile-time constant and
 * is inlined wherever it is referenced.
 */
package com.zalnovio.cdbs.common.api;

/**
 * Description:证书
 */

public class CAKey {
    /**
     * UAT certificate. The explicit \n after the marker and after each body line keeps the PEM
     * line structure, and the END marker has no trailing newline. Changing any body character
     * alters the encoded certificate, so replace a certificate as one whole block, markers
     * included.
     */
    public static final String CA_UAT ="-----BEGIN CERTIFICATE-----\n" +
            "MIICfTCCAeYCCQCKHr7X7qSpwTANBgkqhkiG9w0BAQUFADCBhjELMAkGA1UEBhMCY24xEDAOBgNV\n" +
            "BAgMB2ppYW5neGkxETAPBgNVBAcMCG5hbmNoYW5nMRAwDgYDVQQKDAdydWFueXVuMQwwCgYDVQQL\n" +
            "DANkZXYxEDAOBgNVBAMMB1JZLU1vdGsxIDAeBgkqhkiG9w0BCQEWEWh1YW5nQHJ1YW55dW4ubmV0\n" +
            "MB4XDTE2MTIxMjAzMjAzMVoXDTI2MTIxMDAzMjAzMVowfzELMAkGA1UEBhMCQ04xEDAOBgNVBAgM\n" +
            "B2ppYW5neGkxETAPBgNVBAcMCG5hbmNoYW5nMRAwDgYDVQQKDAdydWFueXVuMQwwCgYDVQQLDANk\n" +
            "ZXYxEjAQBgNVBAMMCTEwLjAuMi40MTEXMBUGCSqGSIb3DQEJARYIMUBxcS5jb20wgZ8wDQYJKoZI\n" +
            "hvcNAQEBBQADgY0AMIGJAoGBALwB+at78qS7bgznZ2yZoovNeceHqkJ5Umd0eQOMhB45ZJ21ZSVF\n" +
            "z2E/IezUtRKwM2PB8val5eUrW+eLZZlMQiBpjv6oCigf0Div+W7a8Qs5c70mAJcGlW5jFP5RuQON\n" +
            "bA8Elid43wbRRrPxlh4ZZk3y2zMQ4JtZee2kg1HkmwFJAgMBAAEwDQYJKoZIhvcNAQEFBQADgYEA\n" +
            "Q1Z+iMrxpiU1aRfHPa7+FH/YlSiMT8wwHGlMQkLIzVAahXJgz2fHy4lyOhcI9ifLfHY/+ZQ51Jqq\n" +
            "Bi6FCtTTzNyxKx9UYobHAujMa0g9mvSOwIQaf2xa6YRvUKw47RpgZzO1kaptwyVGLc09UPEPoTN5\n" +
            "qR+JMohNrr9sBLhJO7k=\n" +
            "-----END CERTIFICATE-----";
    /**
     * DEV certificate, laid out like CA_UAT with the body wrapped at 76 characters per line.
     */
    public static final String CA_DEV ="-----BEGIN CERTIFICATE-----\n" +
            "MIICfTCCAeYCCQCKHr7X7qSpuzANBgkqhkiG9w0BAQUFADCBhjELMAkGA1UEBhMCY24xEDAOBgNV\n" +
            "BAgMB2ppYW5neGkxETAPBgNVBAcMCG5hbmNoYW5nMRAwDgYDVQQKDAdydWFueXVuMQwwCgYDVQQL\n" +
            "DANkZXYxEDAOBgNVBAMMB1JZLU1vdGsxIDAeBgkqhkiG9w0BCQEWEWh1YW5nQHJ1YW55dW4ubmV0\n" +
            "MB4XDTE2MTExNTAzMzYzM1oXDTI2MTExMzAzMzYzM1owfzELMAkGA1UEBhMCY24xEDAOBgNVBAgM\n" +
            "B2ppYW5neGkxETAPBgNVBAcMCG5hbmNoYW5nMRAwDgYDVQQKDAdydWFueXVuMQwwCgYDVQQLDANk\n" +
            "ZXYxEjAQBgNVBAMMCTEwLjAuMy44MzEXMBUGCSqGSIb3DQEJARYIMUBxcS5jb20wgZ8wDQYJKoZI\n" +
            "hvcNAQEBBQADgY0AMIGJAoGBAOwCSvm7PdEoqmAFvtj8jQEavpvnD/wGFXTCJmx/xhK6i5JUd/Ea\n" +
            "DHB+9zPa7kQM+sRfQMNRf1xY1DN2bho3bR1FHtvM1k2rauwlYdHzQN+2BC3lVxygdoQPmKHGLtAI\n" +
            "8ixc8wAxz62bfNPO4LPxSQRlsI9AsXmWxRf2wN4olMF9AgMBAAEwDQYJKoZIhvcNAQEFBQADgYEA\n" +
            "bYZ1gjymzxo5Qak91dtJvFcDSQ3Isx2wPEgKJ3dBDBIVzMvz8c5NkQ1EtbWt9Pt3Zndg8zWfw2t1\n" +
            "Fb02M46TqkpjlDSjFaY4jlq0fV6V+opQfcsXEVfi0ruXwY2WV10M7MT0tG/5EvM9v5il7Ds+hSbV\n" +
            "eb/Nj/x8IhBJeluNCl8=\n" +
            "-----END CERTIFICATE-----";
    /**
     * QA certificate, same layout as CA_UAT and CA_DEV. Its last body line is shorter and ends in
     * == padding, which base64 needs when the byte count is not a multiple of three.
     */
    public static final String CA_QA ="-----BEGIN CERTIFICATE-----\n" +
            "MIICfzCCAegCCQCKHr7X7qSpvzANBgkqhkiG9w0BAQUFADCBhjELMAkGA1UEBhMCY24xEDAOBgNV\n" +
            "BAgMB2ppYW5neGkxETAPBgNVBAcMCG5hbmNoYW5nMRAwDgYDVQQKDAdydWFueXVuMQwwCgYDVQQL\n" +
            "DANkZXYxEDAOBgNVBAMMB1JZLU1vdGsxIDAeBgkqhkiG9w0BCQEWEWh1YW5nQHJ1YW55dW4ubmV0\n" +
            "MB4XDTE2MTExNjAzNTg1M1oXDTI2MTExNDAzNTg1M1owgYAxCzAJBgNVBAYTAmNuMRAwDgYDVQQI\n" +
            "DAdqaWFuZ3hpMREwDwYDVQQHDAhuYW5jaGFuZzEQMA4GA1UECgwHcnVhbnl1bjEMMAoGA1UECwwD\n" +
            "ZGV2MRMwEQYDVQQDDAoxMC4wLjIuMTk3MRcwFQYJKoZIhvcNAQkBFggxQHFxLmNvbTCBnzANBgkq\n" +
            "hkiG9w0BAQEFAAOBjQAwgYkCgYEA0ek5Oxpm2rIi964EOF1B6jKTnOwz3gmPJ4yrBnE0TopOiRi/\n" +
            "whmSHf/UK57vPdNZh7hnAGX5wavONsS81nICNBtSKz6gggFc2uLR6as0WQFLtrqz9bsvVqZ+Ow0T\n" +
            "qNZOWwucN9xEz9LzpLuCGcOu3ZH7sw9yDOG7M41TKUCkFocCAwEAATANBgkqhkiG9w0BAQUFAAOB\n" +
            "gQAtA+Kh+g4Y1IQn+veqb6GathFSd77MU4+whggpDYg1xyt8NjFDZzD6fXchR2VzePLptJCSnyg2\n" +
            "P19MTO53s2msuYh2zjqkjLaYP7qPMsBlIcc4tISsTpQqqxing49B5iiaPnjrmfWL4SU5KaX31T4D\n" +
            "iWDUN9BHuAm6EkUhgxX6/w==\n" +
            "-----END CERTIFICATE-----";
    /**
     * PD certificate, with its body wrapped at 64 characters rather than the 76 of the other
     * three. Line width carries no data, since only the base64 characters between the markers are
     * decoded, so either wrapping yields the same certificate.
     */
    public static final String CA_PD ="-----BEGIN CERTIFICATE-----\n" +
            "MIIETzCCAzegAwIBAgIDAjpvMA0GCSqGSIb3DQEBCwUAMEIxCzAJBgNVBAYTAlVT\n" +
            "MRYwFAYDVQQKEw1HZW9UcnVzdCBJbmMuMRswGQYDVQQDExJHZW9UcnVzdCBHbG9i\n" +
            "YWwgQ0EwHhcNMTMxMTA1MjEzNjUwWhcNMjIwNTIwMjEzNjUwWjBEMQswCQYDVQQG\n" +
            "EwJVUzEWMBQGA1UEChMNR2VvVHJ1c3QgSW5jLjEdMBsGA1UEAxMUR2VvVHJ1c3Qg\n" +
            "U1NMIENBIC0gRzMwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDjvn4K\n" +
            "hqPPa209K6GXrUkkTdd3uTR5CKWeop7eRxKSPX7qGYax6E89X/fQp3eaWx8KA7UZ\n" +
            "U9ulIZRpY51qTJEMEEe+EfpshiW3qwRoQjgJZfAU2hme+msLq2LvjafvY3AjqK+B\n" +
            "89FuiGdT7BKkKXWKp/JXPaKDmJfyCn3U50NuMHhiIllZuHEnRaoPZsZVP/oyFysx\n" +
            "j0ag+mkUfJ2fWuLrM04QprPtd2PYw5703d95mnrU7t7dmszDt6ldzBE6B7tvl6QB\n" +
            "I0eVH6N3+liSxsfQvc+TGEK3fveeZerVO8rtrMVwof7UEJrwEgRErBpbeFBFV0xv\n" +
            "vYDLgVwts7x2oR5lAgMBAAGjggFKMIIBRjAfBgNVHSMEGDAWgBTAephojYn7qwVk\n" +
            "DBF9qn1luMrMTjAdBgNVHQ4EFgQU0m/3lvSFP3I8MH0j2oV4m6N8WnwwEgYDVR0T\n" +
            "AQH/BAgwBgEB/wIBADAOBgNVHQ8BAf8EBAMCAQYwNgYDVR0fBC8wLTAroCmgJ4Yl\n" +
            "aHR0cDovL2cxLnN5bWNiLmNvbS9jcmxzL2d0Z2xvYmFsLmNybDAvBggrBgEFBQcB\n" +
            "AQQjMCEwHwYIKwYBBQUHMAGGE2h0dHA6Ly9nMi5zeW1jYi5jb20wTAYDVR0gBEUw\n" +
            "QzBBBgpghkgBhvhFAQc2MDMwMQYIKwYBBQUHAgEWJWh0dHA6Ly93d3cuZ2VvdHJ1\n" +
            "c3QuY29tL3Jlc291cmNlcy9jcHMwKQYDVR0RBCIwIKQeMBwxGjAYBgNVBAMTEVN5\n" +
            "bWFudGVjUEtJLTEtNTM5MA0GCSqGSIb3DQEBCwUAA4IBAQCg1Pcs+3QLf2TxzUNq\n" +
            "n2JTHAJ8mJCi7k9o1CAacxI+d7NQ63K87oi+fxfqd4+DYZVPhKHLMk9sIb7SaZZ9\n" +
            "Y73cK6gf0BOEcP72NZWJ+aZ3sEbIu7cT9clgadZM/tKO79NgwYCA4ef7i28heUrg\n" +
            "3Kkbwbf7w0lZXLV3B0TUl/xJAIlvBk4BcBmsLxHA4uYPL4ZLjXvDuacu9PGsFj45\n" +
            "SVGeF0tPEDpbpaiSb/361gsDTUdWVxnzy2v189bPsPX1oxHSIFMTNDcFLENaY9+N\n" +
            "QNaFHlHpURceA1bJ8TCt55sRornQMYGbaLHZ6PPmlH7HrhMvh+3QJbBo+d4IWvMp\n" +
            "zNSS\n" +
            "-----END CERTIFICATE-----";
}
