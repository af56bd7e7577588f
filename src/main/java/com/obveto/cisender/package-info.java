/**
 * Places this package's JAXB-bound types in the service's XML namespace.
 */
@XmlSchema(namespace = "https://localhost/motor_soapv2/")
package com.obveto.cisender;

import javax.xml.bind.annotation.XmlSchema;
