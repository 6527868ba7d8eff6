#!/usr/bin/env bash
# Installs MariaDB and ClickHouse from Debian's packages when missing, starts them, and loads the
# schemas shipped in src/main/resources/schema into the database galaxy of each.
set -euo pipefail
cd "$(dirname "$0")/.."
schema=src/main/resources/schema

if ! command -v mariadbd >/dev/null || ! command -v clickhouse-server >/dev/null || ! command -v mvn >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server clickhouse-server maven
fi

mysqladmin ping >/dev/null 2>&1 || service mariadb start
clickhouse-client -q "select 1" >/dev/null 2>&1 || service clickhouse-server start
for i in $(seq 1 60); do
    mysqladmin ping >/dev/null 2>&1 && clickhouse-client -q "select 1" >/dev/null 2>&1 && break
    sleep 1
done

mysql -e "CREATE DATABASE IF NOT EXISTS galaxy;
CREATE USER IF NOT EXISTS 'galaxy'@'localhost' IDENTIFIED BY 'galaxy';
GRANT ALL ON galaxy.* TO 'galaxy'@'localhost';"
mysql galaxy < "$schema/mariadb.sql"
clickhouse-client -q "CREATE DATABASE IF NOT EXISTS galaxy"
clickhouse-client -d galaxy --multiquery < "$schema/clickhouse.sql"
echo "MariaDB and ClickHouse are up with database galaxy"
