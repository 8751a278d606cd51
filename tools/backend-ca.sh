#!/usr/bin/env bash
# Runs in Maven's process-test-resources phase: makes the backend stand-in's certificate authority
# (target/backend-standin/authority.p12, with its private key) and a trust store that holds its
# certificate (trust.p12), once per target/. Surefire's JVM trusts that store from its start
# (javax.net.ssl.trustStore in pom.xml), so every HTTPS client the app builds trusts the stand-in,
# whenever it is built; the stand-in signs a certificate for each host with the authority's key.
set -euo pipefail
cd "$(dirname "$0")/.."
D=target/backend-standin
if [ -f $D/trust.p12 ] && [ -f $D/authority.p12 ]; then
  exit 0
fi
rm -rf $D; mkdir -p $D
keytool -genkeypair -alias authority -keyalg RSA -keysize 2048 -validity 3650 -ext bc:c \
  -dname "CN=Backend stand-in authority" -keystore $D/authority.p12 -storetype PKCS12 -storepass standin -keypass standin >/dev/null 2>&1
keytool -exportcert -alias authority -keystore $D/authority.p12 -storetype PKCS12 -storepass standin -file $D/authority.crt >/dev/null 2>&1
keytool -importcert -noprompt -alias authority -file $D/authority.crt -keystore $D/trust.p12 -storetype PKCS12 -storepass standin >/dev/null 2>&1
echo "backend-ca.sh: made $D/authority.p12 and $D/trust.p12"
