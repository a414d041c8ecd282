/*
 * Looks up the connector name for a station identifier and a 1-based port number, returning null
 * when either one is not recognised. The stations fall into three groups: some have three ports
 * named CCS, ChadeMo and Type 2 Socket, some have two ports both named Type 2 Cable, and some have
 * two ports both named CCS. The returned names equal NAME_PORT_CCS, NAME_PORT_CHADEMO,
 * NAME_PORT_AC_2 and NAME_PORT_AC_1 in StationsUtils, so getConnectorImage2 maps them to icons.
 */
package com.belvatra.md.until.stations

object Ports {

    /**
     * Station matching is exact and case-sensitive string equality, so leading zeros count: "42"
     * falls to the else branch and yields null, as does a port outside the listed range.
     */
    fun getStation(nameStation:String,portInt:Int): String? {

        return when(nameStation){

            "0042"->{
                 // Three-port layout; for example ("0042", 2) gives "ChadeMo", while port 0 or 4
                 // gives null.
                 if(portInt==1) "CCS"
                 else if(portInt==2) "ChadeMo"
                 else if(portInt==3) "Type 2 Socket"
                else null
            }

            "0121"->{
                if(portInt==1) "CCS"
                else if(portInt==2) "ChadeMo"
                else if(portInt==3) "Type 2 Socket"
                else null

            }

            "0163"->{
                if(portInt==1) "CCS"
                else if(portInt==2) "ChadeMo"
                else if(portInt==3) "Type 2 Socket"
                else null
            }

            "0180"->{
                if(portInt==1) "CCS"
                else if(portInt==2) "ChadeMo"
                else if(portInt==3) "Type 2 Socket"
                else null

            }

            "1000"->{
                if(portInt==1) "CCS"
                else if(portInt==2) "ChadeMo"
                else if(portInt==3) "Type 2 Socket"
                else null
            }

            "1001"->{
                if(portInt==1) "CCS"
                else if(portInt==2) "ChadeMo"
                else if(portInt==3) "Type 2 Socket"
                else null
            }

            "1006"->{
                if(portInt==1) "CCS"
                else if(portInt==2) "ChadeMo"
                else if(portInt==3) "Type 2 Socket"
                else null
            }

            "1008"->{
                if(portInt==1) "CCS"
                else if(portInt==2) "ChadeMo"
                else if(portInt==3) "Type 2 Socket"
                else null
            }

            "0089"->{
                // Two-port AC layout; both ports return the same name, so the result cannot tell
                // port 1 from port 2, and ("0089", 3) is null.
                if(portInt==1) "Type 2 Cable"
                else if(portInt==2) "Type 2 Cable"
                else null
            }

            "0143"->{
                if(portInt==1) "Type 2 Cable"
                else if(portInt==2) "Type 2 Cable"
                else null
            }

            "0144"->{
                if(portInt==1) "Type 2 Cable"
                else if(portInt==2) "Type 2 Cable"
                else null
            }

            "1501"->{
                if(portInt==1) "Type 2 Cable"
                else if(portInt==2) "Type 2 Cable"
                else null
            }

            "1502"->{
                if(portInt==1) "Type 2 Cable"
                else if(portInt==2) "Type 2 Cable"
                else null
            }

            "1503"->{
                if(portInt==1) "Type 2 Cable"
                else if(portInt==2) "Type 2 Cable"
                else null
            }

            "1504"->{
                if(portInt==1) "Type 2 Cable"
                else if(portInt==2) "Type 2 Cable"
                else null
            }

            "1009"->{
                // Two-port layout where both ports return "CCS"; port 3 and above give null.
                if(portInt==1) "CCS"
                else if(portInt==2) "CCS"
                else null
            }

            "1010"->{
                if(portInt==1) "CCS"
                else if(portInt==2) "CCS"
                else null
            }

            "1013"->{
                if(portInt==1) "CCS"
                else if(portInt==2) "CCS"
                else null
            }

            else -> null
        }
    }

}
